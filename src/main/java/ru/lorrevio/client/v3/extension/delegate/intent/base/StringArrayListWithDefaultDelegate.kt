/*
 * Stores a string list extra on an Intent through a property delegate, returning defaultValue when
 * the extra is absent.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class StringArrayListWithDefaultDelegate : PropertyDelegate<Any?, Any?> {

    lateinit var name: String
    /**
     * When set, cachedName becomes the key as is, bypassing both ownerName and the owner lookup.
     */
    var cachedName: String? = null
    var ownerName: String? = null
    var defaultValue: ArrayList<String>? = null

    /**
     * Runs when the delegate is bound. getValue and setValue use the name set here and throw if it
     * was never set.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringArrayListWithDefaultDelegate {
        // Explicit key, else "<owner>::<property>", else the bare property name
        name = cachedName
            ?: (ownerName ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)?.let {
                "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return (thisRef as Intent).getStringArrayListExtra(name) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (value != null) {
            (thisRef as Intent).putStringArrayListExtra(name, value as ArrayList<String>)
        }
    }
}
