package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Binds a property to an ArrayList<CharSequence> extra of the Intent it is read from or written
 * to; the key is fixed once in provideDelegate.
 */
class CharSequenceArrayListDelegate : PropertyDelegate {

    lateinit var name: String
    var cachedName: String? = null
    var ownerName: String? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceArrayListDelegate {
        // Explicit key, else "<owner>::<property>", else the bare property name
        name = cachedName
            ?: (ownerName ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)?.let {
                "$it::${property.name}" } ?: property.name
        // Returning this makes the same instance the delegate, so name must be set before any get
        // or set.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Throws ClassCastException unless the property lives on an Intent; an absent key reads as
        // null.
        return (thisRef as Intent).getCharSequenceArrayListExtra(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null leaves any stored extra in place, so a later read still returns the old
        // list.
        if (value != null) {
            (thisRef as Intent).putCharSequenceArrayListExtra(name, value as ArrayList<CharSequence>)
        }
    }
}
