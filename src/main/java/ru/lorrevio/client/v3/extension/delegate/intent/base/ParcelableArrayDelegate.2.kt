package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Unlike its siblings, this delegate takes both keys through the constructor and they are fixed
 * afterwards; a receiver that is not an Intent throws ClassCastException.
 */
class ParcelableArrayDelegate(
    private val explicitKey: String?,
    private val ownerKey: String?
) : PropertyDelegate<Any?, Array<Parcelable>?> {

    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableArrayDelegate {
        // Key precedence is explicitKey, then "Owner::prop" from ownerKey or the owner's canonical
        // name, then the bare property name.
        val intentKey: String = explicitKey ?: run {
            val className = ownerKey ?: (property as? CallableReference)?.owner?.let { clazz ->
                (clazz as? KClass<*>)?.java?.canonicalName
            }

            className?.let {
                "$className::${property.name}"
            } ?: property.name
        }

        name = intentKey

        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Array<Parcelable>? {
        // IntentCompat reads the array with an element class, here Parcelable itself, so any
        // stored Parcelable elements are accepted.
        return IntentCompat.getParcelableArrayExtra(
            thisRef as Intent,
            name,
            Parcelable::class.java
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<Parcelable>?) {
        // Assigning null writes nothing, so an earlier value is kept.
        if (value != null) {
            (thisRef as Intent).putExtra(name, value)
        }
    }
}
