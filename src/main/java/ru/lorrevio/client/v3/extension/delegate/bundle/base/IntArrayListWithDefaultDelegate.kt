/*
 * Maps a Bundle property onto an ArrayList<Int> stored under a key that provideDelegate resolves
 * and keeps in name. Reads fall back to defaultValue, which may itself be null, when the bundle
 * has no integer list under that key.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * provideDelegate returns this instance, so each delegated property needs its own instance; if one
 * were shared, the last resolved key would win for all of them.
 */
class IntArrayListWithDefaultDelegate : PropertyDelegate<Any, Any?> {
    protected lateinit var name: String
    public var explicitName: String? = null
    public var ownerName: String? = null
    var defaultValue: ArrayList<Int>? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): PropertyDelegate<Any, Any?> {
        // Ключ: явное имя, иначе "владелец::свойство" или просто имя свойства
        val resolvedName = explicitName ?: run {
            val ownerPrefix = ownerName ?: run {
                val callableRef = property as? CallableReference
                val owner = callableRef?.owner
                (owner as? KClass<*>)?.java?.canonicalName
            }

            if (ownerPrefix != null) {
                "$ownerPrefix::${property.name}"
            } else {
                property.name
            }
        }
        name = resolvedName
        return this
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): ArrayList<Int>? {
        return ((thisRef as Bundle).getIntegerArrayList(name) ?: defaultValue)
    }

    /**
     * A null assignment is skipped; a non-null value that is not an ArrayList fails the cast.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        if (value != null) {
            val bundle = thisRef as Bundle
            val key = name
            val list = value as ArrayList<Int>
            bundle.putIntegerArrayList(key, list)
        }
    }
}
