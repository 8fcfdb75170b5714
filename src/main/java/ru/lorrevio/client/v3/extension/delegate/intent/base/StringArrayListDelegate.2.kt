package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Binds a property to an ArrayList<String> extra of an Intent, with the key fixed in
 * provideDelegate.
 */
class StringArrayListDelegate : PropertyDelegate {

    lateinit var name: String
    var cachedName: String? = null
    var ownerName: String? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringArrayListDelegate {
        // Explicit key, else "<owner>::<property>", else the bare property name
        name = cachedName
            ?: (ownerName ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)?.let {
                "$it::${property.name}" } ?: property.name
        // The key is the declaring class plus property name unless set explicitly.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // A missing key reads as null; a non-Intent receiver throws ClassCastException.
        return (thisRef as Intent).getStringArrayListExtra(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null does not clear the stored list.
        if (value != null) {
            (thisRef as Intent).putStringArrayListExtra(name, value as ArrayList<String>)
        }
    }
}
