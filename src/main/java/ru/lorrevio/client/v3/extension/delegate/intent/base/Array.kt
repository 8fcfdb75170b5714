package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra

/**
 * A Parcelable array extra, e.g. `var Intent.photos by IntentExtra.ParcelableArray<Parcelable>()`.
 * The array read back is a Parcelable[], so [T] is Parcelable itself. An absent extra reads as null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> IntentExtra.ParcelableArray(key: String? = null, prefix: String? = null): PropertyDelegate<Intent, Array<T>?> =
    ParcelableArrayDelegate(key, prefix) as PropertyDelegate<Intent, Array<T>?>
