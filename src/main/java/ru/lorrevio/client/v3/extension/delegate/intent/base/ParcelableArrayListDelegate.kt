package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Maps a property onto an ArrayList<Parcelable> extra of the receiving Intent.
 *
 * The property type is [T]: [decoder] and [encoder] convert it to and from the raw extra.
 */
class ParcelableArrayListDelegate<T> : PropertyDelegate<Any?, T> {
    lateinit var name: String

    var qualifiedName: String? = null

    var ownerName: String? = null

    /**
     * Receives null when the extra is absent; elements are typed only as Parcelable.
     */
    lateinit var decoder: (ArrayList<Parcelable>?) -> T

    lateinit var encoder: (T) -> ArrayList<Parcelable>?

    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): ParcelableArrayListDelegate<T> {
        // Without an explicit owner, the declaring class's canonical name is used
        this.name = qualifiedName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { o -> "$o::${property.name}" }
            ?: property.name
        // The key is computed once here; a changed owner name or property name makes earlier
        // extras unreadable.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val intent = thisRef as Intent
        // Uses IntentCompat for the type-checked lookup on platforms that offer it.
        val value = IntentCompat.getParcelableArrayListExtra(intent, name, Parcelable::class.java)
        return decoder.invoke(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A null value is ignored instead of removing the stored list.
        value ?: return
        val encoded = encoder.invoke(value)
        val intent = thisRef as Intent
        intent.putParcelableArrayListExtra(this.name, encoded)
    }
}

/**
 * Binds a property to an ArrayList<Parcelable> extra, read through IntentCompat with Parcelable as
 * the element class.
 */
fun ParcelableArrayListDelegate(cachedName: String?, ownerName: String?): ParcelableArrayListDelegate<ArrayList<Parcelable>?> =
    ParcelableArrayListDelegate<ArrayList<Parcelable>?>().apply {
        qualifiedName = cachedName
        this.ownerName = ownerName
        // Asking for the base Parcelable class accepts any Parcelable element; callers cast to the
        // concrete type themselves.
        decoder = { it }
        // Writing null is a no-op; the stored list stays.
        encoder = { it }
    }
