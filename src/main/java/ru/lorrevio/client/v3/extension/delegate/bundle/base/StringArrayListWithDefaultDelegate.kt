/*
 * Backs a Bundle property with an ArrayList<String> entry whose key provideDelegate resolves.
 * getValue returns the stored list or defaultValue, and setValue stores non-null lists only.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class StringArrayListWithDefaultDelegate : PropertyDelegate<Any, Any?> {
    protected lateinit var name: String
    public var explicitName: String? = null
    public var ownerName: String? = null
    var defaultValue: ArrayList<String>? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): PropertyDelegate<Any, Any?> {
        // Ключ: явное имя, иначе "владелец::свойство" или просто имя свойства
        val resolvedName = explicitName ?: run {
            val ownerPrefix = ownerName ?: run {
                val callableRef = property as? CallableReference
                val owner = callableRef?.owner
                (owner as? KClass<*>)?.java?.canonicalName
            }

            // With a prefix the key becomes owner::property, e.g. ownerName "Args" and property
            // tags give "Args::tags"; without one it is the bare property name, which can be the
            // same for properties of different owners.
            if (ownerPrefix != null) {
                "$ownerPrefix::${property.name}"
            } else {
                property.name
            }
        }
        name = resolvedName
        return this
    }

    /**
     * A receiver that is not a Bundle fails the cast with ClassCastException.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): ArrayList<String>? {
        return ((thisRef as Bundle).getStringArrayList(name) ?: defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        // Null is ignored, so this property cannot remove an existing entry.
        if (value != null) {
            ((thisRef as Bundle)
                .putStringArrayList(name, value as ArrayList<String>))
        }
    }
}
