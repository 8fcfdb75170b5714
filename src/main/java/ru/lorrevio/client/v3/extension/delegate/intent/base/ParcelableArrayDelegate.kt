package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Maps a property onto a Parcelable array extra of the receiving Intent.
 *
 * The property type is [T]: [decoder] and [encoder] convert it to and from the raw extra.
 */
class ParcelableArrayDelegate<T> : PropertyDelegate<Any?, T> {
    lateinit var name: String

    var qualifiedName: String? = null

    var ownerName: String? = null

    /**
     * Receives null when the extra is missing; otherwise an array whose elements are Parcelable.
     */
    lateinit var decoder: (Array<Parcelable>?) -> T

    lateinit var encoder: (T) -> Array<Parcelable>?

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableArrayDelegate<T> {
        // Without an explicit owner, the declaring class's canonical name is used
        this.name = qualifiedName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { o -> "$o::${property.name}" }
            ?: property.name
        // The key is resolved once, here; renaming the property or its owner class changes the key
        // and orphans values already stored.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val intent = thisRef as Intent
        // IntentCompat applies the type-checked lookup where the platform supports it, with
        // Parcelable as the widest accepted element class.
        val value = IntentCompat.getParcelableArrayExtra(intent, name, Parcelable::class.java)
        return decoder.invoke(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Null is ignored, so a previously stored array survives a null assignment.
        value ?: return
        val encoded = encoder.invoke(value)
        val intent = thisRef as Intent
        intent.putExtra(this.name, encoded)
    }
}

/**
 * Unlike its siblings, this delegate takes both keys through the constructor and they are fixed
 * afterwards; a receiver that is not an Intent throws ClassCastException.
 */
fun ParcelableArrayDelegate(explicitKey: String?, ownerKey: String?): ParcelableArrayDelegate<Array<Parcelable>?> =
    ParcelableArrayDelegate<Array<Parcelable>?>().apply {
        qualifiedName = explicitKey
        ownerName = ownerKey
        // IntentCompat reads the array with an element class, here Parcelable itself, so any
        // stored Parcelable elements are accepted.
        decoder = { it }
        // Assigning null writes nothing, so an earlier value is kept.
        encoder = { it }
    }
