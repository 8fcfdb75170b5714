/*
 * Binds a property on an Intent to a CharSequence list extra, with a fallback list for when the
 * extra is missing. provideDelegate fixes the extra key once. getValue and setValue then read and
 * write that key, so provideDelegate must run first or the lateinit name throws.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharSequenceArrayListWithDefaultDelegate : PropertyDelegate<Any?, Any?> {

    lateinit var name: String
    var cachedName: String? = null
    var ownerName: String? = null
    var defaultValue: ArrayList<CharSequence>? = null

    /**
     * With ownerName "a.B" and property "tags", the key becomes "a.B::tags". A cachedName of
     * "tags" is used verbatim, with no owner prefix.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceArrayListWithDefaultDelegate {
        // Explicit key, else "<owner>::<property>", else the bare property name
        name = cachedName
            ?: (ownerName ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)?.let {
                "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return (thisRef as Intent).getCharSequenceArrayListExtra(name) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (value != null) {
            (thisRef as Intent).putCharSequenceArrayListExtra(name, value as ArrayList<CharSequence>)
        }
    }
}
