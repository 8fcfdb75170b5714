package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Binds a property to an ArrayList<Int> extra of an Intent, keyed by the name fixed in
 * provideDelegate.
 */
class IntArrayListDelegate : PropertyDelegate {

    lateinit var name: String
    var cachedName: String? = null
    var ownerName: String? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntArrayListDelegate {
        // Explicit key, else "<owner>::<property>", else the bare property name
        name = cachedName
            ?: (ownerName ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)?.let {
                "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Absent key gives null; the receiver must be an Intent or the cast throws.
        return (thisRef as Intent).getIntegerArrayListExtra(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // The unchecked cast cannot check element types, so a list holding non-Int elements is
        // stored as is.
        if (value != null) {
            (thisRef as Intent).putIntegerArrayListExtra(name, value as ArrayList<Int>)
        }
    }
}
