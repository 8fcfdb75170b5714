/*
 * Builds Bundle property delegates for CharSequence, Parcelable and String arrays by handing
 * Generic a getter and putter for each type. The caller's reader turns the stored array into the
 * property type T, and gets null when the key holds nothing. The caller's writer turns T back into
 * an array. Generic resolves the key and skips writing null values.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.extension.delegate.bundle.Generic

inline fun <T> CharSequenceArray(
    noinline reader: (Array<CharSequence>?) -> T,
    noinline writer: (T) -> Array<CharSequence>,
    key: String? = null,
    className: String? = null,
): PropertyDelegate<Bundle, T> = Generic(
    key,
    className,
    reader,
    writer,
    getter = { getCharSequenceArray(it) },
    putter = { name, value -> putCharSequenceArray(name, value) },
)

/**
 * Reads through BundleCompat with Parcelable as the element class, so any Parcelable array can be
 * returned.
 */
inline fun <T> ParcelableArray(
    noinline reader: (Array<Parcelable>?) -> T,
    noinline writer: (T) -> Array<Parcelable>,
    key: String? = null,
    className: String? = null,
): PropertyDelegate<Bundle, T> = Generic(
    key,
    className,
    reader,
    writer,
    getter = { BundleCompat.getParcelableArray(this, it, Parcelable::class.java) },
    putter = { name, value -> putParcelableArray(name, value) },
)

inline fun <T> StringArray(
    noinline reader: (Array<String>?) -> T,
    noinline writer: (T) -> Array<String>,
    key: String? = null,
    className: String? = null,
): PropertyDelegate<Bundle, T> = Generic(
    key,
    className,
    reader,
    writer,
    getter = { getStringArray(it) },
    putter = { name, value -> putCharSequenceArray(name, value) },
)
