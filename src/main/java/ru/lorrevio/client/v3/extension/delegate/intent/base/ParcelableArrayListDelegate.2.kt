package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Binds a property to an ArrayList<Parcelable> extra, read through IntentCompat with Parcelable as
 * the element class.
 */
class ParcelableArrayListDelegate : PropertyDelegate {

    lateinit var name: String
    var cachedName: String? = null
    var ownerName: String? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableArrayListDelegate {
        // Explicit key, else "<owner>::<property>", else the bare property name
        name = cachedName
            ?: (ownerName ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)?.let {
                "$it::${property.name}" } ?: property.name
        // If no owner name can be found, the bare property name becomes the key, so two owners
        // with the same property name share one key.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Asking for the base Parcelable class accepts any Parcelable element; callers cast to the
        // concrete type themselves.
        return IntentCompat.getParcelableArrayListExtra(
            (thisRef as Intent),
            name,
            Parcelable::class.java
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Writing null is a no-op; the stored list stays.
        if (value != null) {
            (thisRef as Intent).putParcelableArrayListExtra(name, value as ArrayList<Parcelable>)
        }
    }
}
