/*
 * Binds an Integer ArrayList property to a Bundle. provideDelegate fixes the key once, getValue
 * reads the list or null, and setValue stores only non-null lists.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Both names are constructor values, so where the key comes from is settled before binding and
 * cannot change later.
 */
class IntArrayListDelegate(
    public val explicitName: String? = null,
    public val ownerName: String? = null
) : PropertyDelegate<Any, Any?> {
    protected lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): PropertyDelegate<Any, Any?> {
        // Ключ: явное имя, иначе "владелец::свойство" или просто имя свойства
        val resolvedName = explicitName ?: run {
            val ownerPrefix = ownerName ?: run {
                // The owner lookup succeeds only when the property is a CallableReference whose
                // owner is a KClass. Otherwise the bare property name is used, unless ownerName is
                // set.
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
        return (thisRef as Bundle).getIntegerArrayList(name)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        if (value != null) {
            val bundle = thisRef as Bundle
            val key = name
            val list = value as ArrayList<Int>
            bundle.putIntegerArrayList(key, list)
        }
    }
}
