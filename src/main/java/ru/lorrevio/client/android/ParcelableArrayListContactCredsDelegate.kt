/*
 * Stores and loads an ArrayList of ContactCreds in a Bundle through a delegated property whose key
 * is resolved once in provideDelegate.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableArrayListContactCredsDelegate(
    private val key: String?,
    private val prefix: String?
) : PropertyDelegate<Bundle, ArrayList<ContactCreds>?> {

    /**
     * Must be set by provideDelegate before any read or write, or the lateinit access throws.
     */
    private lateinit var name: String

    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): PropertyDelegate<Bundle, ArrayList<ContactCreds>?> {
        var prefix = this@ParcelableArrayListContactCredsDelegate.prefix
        if (key == null && prefix == null) {
            // The owner is only available when the property reference is a CallableReference whose
            // owner is a class; otherwise prefix stays null and the bare property name is used.
            val owner = (property as? CallableReference)?.owner
            if (owner is KClass<*>) {
                prefix = owner.java.canonicalName
            }
        }

        name = key ?: if (prefix != null) "$prefix::${property.name}" else property.name
        return this
    }

    override operator fun getValue(thisRef: Bundle, property: KProperty<*>): ArrayList<ContactCreds>? =
        BundleCompat.getParcelableArrayList(
            thisRef,
            name,
            ContactCreds::class.java
        )

    override operator fun setValue(thisRef: Bundle, property: KProperty<*>, value: ArrayList<ContactCreds>?) {
        if (value != null) thisRef.putParcelableArrayList(name, value)
    }
}
