/*
 * Builds Bundle property delegates for ArrayList values of CharSequence, Int, Parcelable and
 * String by passing Generic the matching Bundle getter and putter for each. Converting between the
 * stored list and the property type T is left to the caller's reader and writer. The reader also
 * receives null when the key holds no list.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.extension.delegate.bundle.Generic

inline fun <T> CharSequenceArrayList(
    noinline reader: (ArrayList<CharSequence>?) -> T,
    noinline writer: (T) -> ArrayList<CharSequence>,
    key: String? = null,
    className: String? = null,
): PropertyDelegate<Bundle, T> = Generic(
    key,
    className,
    reader,
    writer,
    getter = { getCharSequenceArrayList(it) },
    putter = { name, value -> putCharSequenceArrayList(name, value) },
)

inline fun <T> IntArrayList(
    noinline reader: (ArrayList<Int>?) -> T,
    noinline writer: (T) -> ArrayList<Int>,
    key: String? = null,
    className: String? = null,
): PropertyDelegate<Bundle, T> = Generic(
    key,
    className,
    reader,
    writer,
    getter = { getIntegerArrayList(it) },
    putter = { name, value -> putIntegerArrayList(name, value) },
)

/**
 * R is reified so that R::class.java can be passed to BundleCompat as the element class; the call
 * site fixes R, for example ParcelableArrayList<Item, List<Item>>.
 */
inline fun <reified R : Parcelable, T> ParcelableArrayList(
    noinline reader: (ArrayList<R>?) -> T,
    noinline writer: (T) -> ArrayList<R>,
    key: String? = null,
    className: String? = null,
): PropertyDelegate<Bundle, T> = Generic(
    key,
    className,
    reader,
    writer,
    getter = { BundleCompat.getParcelableArrayList(this, it, R::class.java) },
    putter = { name, value -> putParcelableArrayList(name, value) },
)

/**
 * Example: a reader of { it.orEmpty() } yields an empty list when the key is unset, because the
 * getter returns null and orEmpty replaces it.
 */
inline fun <T> StringArrayList(
    noinline reader: (ArrayList<String>?) -> T,
    noinline writer: (T) -> ArrayList<String>,
    key: String? = null,
    className: String? = null,
): PropertyDelegate<Bundle, T> = Generic(
    key,
    className,
    reader,
    writer,
    getter = { getStringArrayList(it) },
    putter = { name, value -> putStringArrayList(name, value) },
)
