package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra

/*
 * Factories for Intent extra delegates of strings, parcelables and serializables. The parcelable
 * and serializable delegates read the raw value; these factories give them the property's type.
 * Without a default an absent extra reads as null.
 */

fun IntentExtra.String(key: String? = null, prefix: String? = null): StringExtraDelegate =
    StringExtraDelegate(key, prefix)

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> IntentExtra.Parcelable(): PropertyDelegate<Intent, T?> =
    ParcelableExtraDelegate() as PropertyDelegate<Intent, T?>

@Suppress("UNCHECKED_CAST")
fun <T : Serializable?> IntentExtra.Serializable(): PropertyDelegate<Intent, T?> =
    SerializableExtraDelegate() as PropertyDelegate<Intent, T?>

@Suppress("UNCHECKED_CAST")
fun <T : Serializable> IntentExtra.Serializable(defaultValue: T, key: String? = null): PropertyDelegate<Intent, T> =
    SerializableExtraWithDefaultDelegate(key, defaultValue) as PropertyDelegate<Intent, T>
