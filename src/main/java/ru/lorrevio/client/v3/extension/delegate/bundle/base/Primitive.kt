package ru.lorrevio.client.v3.extension.delegate.bundle.base

import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra

/*
 * Factories for Bundle delegates of primitive values, e.g. `var Bundle.id: Long? by BundleExtra.Long()`.
 * [key] overrides the generated key, [prefix] replaces the owner class name put in front of the
 * property name. Without a default, an absent key reads as null; with one, it reads as the default.
 * The default is taken either first ([defaultValue], as the array factories take it) or last
 * ([default], in the order of the delegate's own parameters).
 */

fun BundleExtra.Boolean(key: String? = null, prefix: String? = null): NullableBooleanBundleDelegate =
    NullableBooleanBundleDelegate(key, prefix)

fun BundleExtra.Boolean(defaultValue: Boolean, key: String? = null, prefix: String? = null): BooleanBundleDelegate<Boolean> =
    BooleanBundleDelegate(key, prefix, defaultValue)

fun BundleExtra.Boolean(key: String? = null, prefix: String? = null, default: Boolean): BooleanBundleDelegate<Boolean> =
    BooleanBundleDelegate(key, prefix, default)

fun BundleExtra.Int(key: String? = null, prefix: String? = null): NullableIntBundleDelegate =
    NullableIntBundleDelegate(key, prefix)

fun BundleExtra.Int(defaultValue: Int, key: String? = null, prefix: String? = null): IntBundleDelegate<Int> =
    IntBundleDelegate(key, prefix, defaultValue)

fun BundleExtra.Int(key: String? = null, prefix: String? = null, default: Int): IntBundleDelegate<Int> =
    IntBundleDelegate(key, prefix, default)

fun BundleExtra.Long(key: String? = null, prefix: String? = null): NullableLongBundleDelegate =
    NullableLongBundleDelegate(key, prefix)

fun BundleExtra.Long(defaultValue: Long, key: String? = null, prefix: String? = null): LongBundleDelegate<Long> =
    LongBundleDelegate(key, prefix, defaultValue)

fun BundleExtra.Long(key: String? = null, prefix: String? = null, default: Long): LongBundleDelegate<Long> =
    LongBundleDelegate(key, prefix, default)
