/*
 * Holds a CharArray? property in Intent extras with a fallback. getValue returns defaultValue when
 * the Intent lacks a char-array extra under the key that provideDelegate fixed.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharArrayDelegateWithDefault : PropertyDelegate<Any?, CharArray?> {

    private lateinit var name: String

    internal var explicitKey: String? = null
    internal var ownerKey: String? = null
    internal var defaultValue: CharArray? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharArrayDelegateWithDefault {
        val intentKey: String = explicitKey ?: run {
            val className = ownerKey ?: (property as? CallableReference)?.owner?.let { clazz ->
                (clazz as? KClass<*>)?.java?.canonicalName
            }

            className?.let {
                "$className::${property.name}"
            } ?: property.name
        }

        // name is lateinit, so accessing the property before provideDelegate throws
        // UninitializedPropertyAccessException.
        name = intentKey

        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): CharArray? {
        return (thisRef as Intent).getCharArrayExtra(name) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharArray?) {
        // Null never reaches putExtra, so assigning null cannot clear the extra. Reads then still
        // see the old array, not the default.
        if (value != null) {
            (thisRef as Intent).putExtra(name, value)
        }
    }
}
