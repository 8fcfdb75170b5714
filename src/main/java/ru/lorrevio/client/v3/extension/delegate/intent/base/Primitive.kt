package ru.lorrevio.client.v3.extension.delegate.intent.base

import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra

/*
 * Factories for Intent extra delegates of primitive values, e.g.
 * `var Intent.userId: Long? by IntentExtra.Long()`.
 * [key] overrides the generated extra name, [prefix] replaces the owner class name put in front of
 * the property name. Without a default an absent extra reads as null; with one, as the default.
 * The default is taken either first ([defaultValue]) or last ([default], after key and prefix).
 */

fun IntentExtra.Boolean(defaultValue: Boolean, key: String? = null, prefix: String? = null): BooleanExtraWithDefaultDelegate =
    BooleanExtraWithDefaultDelegate(key, prefix, defaultValue)

fun IntentExtra.Boolean(key: String? = null, prefix: String? = null, default: Boolean): BooleanExtraWithDefaultDelegate =
    BooleanExtraWithDefaultDelegate(key, prefix, default)

fun IntentExtra.Int(key: String? = null, prefix: String? = null): IntExtraDelegate =
    IntExtraDelegate(key, prefix)

fun IntentExtra.Int(defaultValue: Int, key: String? = null, prefix: String? = null): IntExtraWithDefaultDelegate =
    IntExtraWithDefaultDelegate(key, prefix, defaultValue)

fun IntentExtra.Long(key: String? = null, prefix: String? = null): LongExtraDelegate =
    LongExtraDelegate(key, prefix)

fun IntentExtra.Long(defaultValue: Long, key: String? = null, prefix: String? = null): LongExtraWithDefaultDelegate =
    LongExtraWithDefaultDelegate(key, prefix, defaultValue)

fun IntentExtra.Long(key: String? = null, prefix: String? = null, default: Long): LongExtraWithDefaultDelegate =
    LongExtraWithDefaultDelegate(key, prefix, default)
