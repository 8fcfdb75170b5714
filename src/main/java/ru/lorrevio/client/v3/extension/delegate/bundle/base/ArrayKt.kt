/*
 * Builds Bundle property delegates for primitive, CharSequence, Parcelable and String arrays, each
 * factory creating a fresh delegate and handing it the optional key and owner and, in the second
 * overload of a pair, a fallback array. The delegate does nothing with these until Kotlin calls
 * its provideDelegate at the property declaration, where the Bundle key is fixed. Later reads and
 * writes go straight to the Bundle passed as the receiver. The first overload of each pair reads
 * back null for an absent key, while the second returns the fallback. JvmName makes Java see these
 * functions on ArrayKt rather than the default ArrayKtKt facade.
 */
@file:JvmName("ArrayKt")

package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra

/**
 * A call with no arguments or with a String first picks this overload, and passing a BooleanArray
 * first picks the next one; each pair below resolves the same way.
 */
fun BooleanArray(key: String? = null, owner: String? = null): BooleanArrayPropertyDelegate =
    BooleanArrayPropertyDelegate().setParams(key, owner)

/**
 * defaultValue comes first so it can be passed positionally, with key and owner then usually
 * named, as in BooleanArray(booleanArrayOf(false), key = "flags").
 */
fun BooleanArray(
    defaultValue: BooleanArray,
    key: String? = null,
    owner: String? = null
): BooleanArrayDefaultPropertyDelegate =
    BooleanArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

fun ByteArray(key: String? = null, owner: String? = null): ByteArrayPropertyDelegate =
    ByteArrayPropertyDelegate().setParams(key, owner)

fun ByteArray(
    defaultValue: ByteArray,
    key: String? = null,
    owner: String? = null
): ByteArrayDefaultPropertyDelegate =
    ByteArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

fun CharArray(key: String? = null, owner: String? = null): CharArrayPropertyDelegate =
    CharArrayPropertyDelegate().setParams(key, owner)

fun CharArray(
    defaultValue: CharArray,
    key: String? = null,
    owner: String? = null
): CharArrayDefaultPropertyDelegate =
    CharArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

fun CharSequenceArray(key: String? = null, owner: String? = null): CharSequenceArrayPropertyDelegate =
    CharSequenceArrayPropertyDelegate().setParams(key, owner)

fun CharSequenceArray(
    defaultValue: Array<CharSequence>,
    key: String? = null,
    owner: String? = null
): CharSequenceArrayDefaultPropertyDelegate =
    CharSequenceArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

fun DoubleArray(key: String? = null, owner: String? = null): DoubleArrayPropertyDelegate =
    DoubleArrayPropertyDelegate().setParams(key, owner)

fun DoubleArray(
    defaultValue: DoubleArray,
    key: String? = null,
    owner: String? = null
): DoubleArrayDefaultPropertyDelegate =
    DoubleArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

fun FloatArray(key: String? = null, owner: String? = null): FloatArrayPropertyDelegate =
    FloatArrayPropertyDelegate().setParams(key, owner)

fun FloatArray(
    defaultValue: FloatArray,
    key: String? = null,
    owner: String? = null
): FloatArrayDefaultPropertyDelegate =
    FloatArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

/**
 * Code in this package that writes IntArray(0) still gets the kotlin array constructor only
 * because no overload here accepts an Int first; an Int-first overload would capture those calls.
 */
fun IntArray(key: String? = null, owner: String? = null): IntArrayPropertyDelegate =
    IntArrayPropertyDelegate().setParams(key, owner)

fun IntArray(
    defaultValue: IntArray,
    key: String? = null,
    owner: String? = null
): IntArrayDefaultPropertyDelegate =
    IntArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

fun LongArray(key: String? = null, owner: String? = null): LongArrayPropertyDelegate =
    LongArrayPropertyDelegate().setParams(key, owner)

fun LongArray(
    defaultValue: LongArray,
    key: String? = null,
    owner: String? = null
): LongArrayDefaultPropertyDelegate =
    LongArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

/**
 * Key and owner go to the constructor because this delegate has no setParams, unlike the
 * Parcelable default variant below.
 */
fun ParcelableArray(key: String? = null, owner: String? = null): ParcelableArrayPropertyDelegate =
    ParcelableArrayPropertyDelegate(key, owner)

fun ParcelableArray(
    defaultValue: Array<Parcelable>,
    key: String? = null,
    owner: String? = null
): ParcelableArrayDefaultPropertyDelegate =
    ParcelableArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

fun ShortArray(key: String? = null, owner: String? = null): ShortArrayPropertyDelegate =
    ShortArrayPropertyDelegate().setParams(key, owner)

fun ShortArray(
    defaultValue: ShortArray,
    key: String? = null,
    owner: String? = null
): ShortArrayDefaultPropertyDelegate =
    ShortArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

fun StringArray(key: String? = null, owner: String? = null): StringArrayPropertyDelegate =
    StringArrayPropertyDelegate().setParams(key, owner)

fun StringArray(
    defaultValue: Array<String>,
    key: String? = null,
    owner: String? = null
): StringArrayDefaultPropertyDelegate =
    StringArrayDefaultPropertyDelegate().setParams(key, owner, defaultValue)

/**
 * The same nullable Parcelable array delegate, typed for `BundleExtra.ParcelableArray<Parcelable>()`.
 * The array read back is a Parcelable[], so the property is declared as Array<Parcelable>?.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> BundleExtra.ParcelableArray(key: String? = null, owner: String? = null): PropertyDelegate<Bundle, Array<T>?> =
    ParcelableArrayPropertyDelegate(key, owner) as PropertyDelegate<Bundle, Array<T>?>
