package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra

/*
 * Factories for Bundle delegates of strings, bundles, parcelables and serializables.
 * [key] overrides the generated key, [prefix] replaces the owner class name put in front of the
 * property name. The delegates below store and read the raw value (Any?); these factories give
 * them the property's type. Without a default an absent key reads as null.
 */

@Suppress("UNCHECKED_CAST")
fun BundleExtra.String(key: String? = null, prefix: String? = null): PropertyDelegate<Bundle, String?> =
    StringDelegate(key, prefix) as PropertyDelegate<Bundle, String?>

@Suppress("UNCHECKED_CAST")
fun BundleExtra.String(defaultValue: String, key: String? = null, prefix: String? = null): PropertyDelegate<Bundle, String> =
    StringWithDefaultDelegate(key, prefix, defaultValue) as PropertyDelegate<Bundle, String>

@Suppress("UNCHECKED_CAST")
fun BundleExtra.Bundle(key: String? = null, prefix: String? = null): PropertyDelegate<Bundle, Bundle?> =
    BundleDelegate(key, prefix) as PropertyDelegate<Bundle, Bundle?>

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> BundleExtra.Parcelable(key: String? = null, prefix: String? = null): PropertyDelegate<Bundle, T?> =
    ParcelableDelegate().apply {
        explicitName = key
        ownerName = prefix
    } as PropertyDelegate<Bundle, T?>

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> BundleExtra.Parcelable(default: T, key: String? = null, prefix: String? = null): PropertyDelegate<Bundle, T> =
    ParcelableWithDefaultDelegate().apply {
        explicitName = key
        ownerName = prefix
        defaultValue = default
    } as PropertyDelegate<Bundle, T>

@Suppress("UNCHECKED_CAST")
fun <T : Serializable> BundleExtra.Serializable(key: String? = null, prefix: String? = null): PropertyDelegate<Bundle, T?> =
    SerializableDelegate().apply {
        explicitName = key
        ownerName = prefix
    } as PropertyDelegate<Bundle, T?>

@Suppress("UNCHECKED_CAST")
fun <T : Serializable> BundleExtra.Serializable(default: T, key: String? = null, prefix: String? = null): PropertyDelegate<Bundle, T> =
    SerializableWithDefaultDelegate().apply {
        explicitName = key
        ownerName = prefix
        defaultValue = default
    } as PropertyDelegate<Bundle, T>
