/*
 * Stores a CharSequence ArrayList property in a Bundle under a key that is fixed when the delegate
 * is bound. Reads return null when no list is stored, and null writes leave the Bundle unchanged.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharSequenceArrayListDelegate : PropertyDelegate<Any, Any?> {
    /**
     * Read only during provideDelegate, so changing it afterwards does not move the key.
     */
    public var explicitName: String? = null
    public var ownerName: String? = null

    /**
     * Assigned only in provideDelegate; calling getValue or setValue before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): PropertyDelegate<Any, Any?> {
        // Ключ: явное имя, иначе "владелец::свойство" или просто имя свойства
        val resolvedName = explicitName ?: run {
            val ownerPrefix = ownerName ?: run {
                val callableRef = property as? CallableReference
                val owner = callableRef?.owner
                (owner as? KClass<*>)?.java?.canonicalName
            }

            // Example: ownerName Args and property items give the key Args::items.
            if (ownerPrefix != null) {
                "$ownerPrefix::${property.name}"
            } else {
                property.name
            }
        }
        name = resolvedName
        return this
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): ArrayList<CharSequence>? {
        return (thisRef as Bundle).getCharSequenceArrayList(name)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        if (value != null) {
            (thisRef as Bundle).putCharSequenceArrayList(name, value as ArrayList<CharSequence>)
        }
    }
}
