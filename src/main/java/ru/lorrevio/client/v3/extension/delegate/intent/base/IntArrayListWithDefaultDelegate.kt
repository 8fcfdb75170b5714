/*
 * Maps a property on an Intent to an integer list extra under a key chosen once in
 * provideDelegate. Reads fall back to defaultValue.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class IntArrayListWithDefaultDelegate : PropertyDelegate<Any?, Any?> {

    lateinit var name: String
    var cachedName: String? = null
    var ownerName: String? = null
    var defaultValue: ArrayList<Int>? = null

    /**
     * If the owner is null or not a class, or has no canonical name (as with a local class), the
     * key is just the bare property name.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntArrayListWithDefaultDelegate {
        // Explicit key, else "<owner>::<property>", else the bare property name
        name = cachedName
            ?: (ownerName ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)?.let {
                "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return (thisRef as Intent).getIntegerArrayListExtra(name) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null is ignored, so any earlier extra stays in the Intent and later reads
        // still return it.
        if (value != null) {
            (thisRef as Intent).putIntegerArrayListExtra(name, value as ArrayList<Int>)
        }
    }
}
