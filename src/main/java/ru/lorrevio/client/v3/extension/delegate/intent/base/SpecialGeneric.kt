/*
 * Holds inline factories, one per extra type. Each creates the matching delegate and fills in its
 * reader, writer, explicitName and ownerName before Kotlin calls provideDelegate. A null key or
 * prefix is kept, so provideDelegate falls back to the derived name or the owner class.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/*
 * Factories for Intent extra delegates.
 * [key] overrides the generated extra name, [prefix] replaces the owner class
 * name used in front of the property name.
 */

inline fun Bundle(
    noinline reader: (Bundle?) -> Any?,
    noinline writer: (Any) -> Bundle,
    key: String? = null,
    prefix: String? = null
) = BundleDelegate().apply {
    // The lambdas are noinline because they are stored in fields instead of being called inline.
    this.reader = reader
    this.writer = writer
    // If key is left null, provideDelegate builds the name from the prefix or the owner and the
    // property name.
    explicitName = key
    ownerName = prefix
}

/**
 * Wired the same way as Bundle, but produces a CharSequenceDelegate.
 */
inline fun CharSequence(
    noinline reader: (CharSequence?) -> Any?,
    noinline writer: (Any) -> CharSequence,
    key: String? = null,
    prefix: String? = null
) = CharSequenceDelegate().apply {
    this.reader = reader
    this.writer = writer
    explicitName = key
    ownerName = prefix
}

/**
 * Wired the same way, producing a ParcelableDelegate that reads through IntentCompat.
 */
inline fun Parcelable(
    noinline reader: (Parcelable?) -> Any?,
    noinline writer: (Any) -> Parcelable,
    key: String? = null,
    prefix: String? = null
) = ParcelableDelegate().apply {
    this.reader = reader
    this.writer = writer
    explicitName = key
    ownerName = prefix
}

/**
 * Wired the same way, producing a SerializableDelegate.
 */
inline fun Serializable(
    noinline reader: (Serializable?) -> Any?,
    noinline writer: (Any) -> Serializable,
    key: String? = null,
    prefix: String? = null
) = SerializableDelegate().apply {
    this.reader = reader
    this.writer = writer
    explicitName = key
    ownerName = prefix
}

/**
 * Builds a StringDelegate with the same fallback naming as the other factories.
 */
inline fun String(
    noinline reader: (String?) -> Any?,
    noinline writer: (Any) -> String,
    key: String? = null,
    prefix: String? = null
) = StringDelegate().apply {
    this.reader = reader
    this.writer = writer
    explicitName = key
    ownerName = prefix
}
