/*
 * Keeps a String ArrayList property in a Bundle. The key is resolved once at binding, reads yield
 * null when no list is stored, and null writes are skipped.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * A non-null explicitName is used as the key verbatim, and ownerName is then ignored.
 */
class StringArrayListDelegate(
    public val explicitName: String? = null,
    public val ownerName: String? = null
) : PropertyDelegate<Any, Any?> {
    protected lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): PropertyDelegate<Any, Any?> {
        // Ключ: явное имя, иначе "владелец::свойство" или просто имя свойства
        val resolvedName = explicitName ?: run {
            val ownerPrefix = ownerName ?: run {
                val callableRef = property as? CallableReference
                val owner = callableRef?.owner
                (owner as? KClass<*>)?.java?.canonicalName
            }

            // Example: an owner class with canonical name a.Args and a property tags give
            // a.Args::tags; a property reference without a KClass owner gives just tags.
            if (ownerPrefix != null) {
                "$ownerPrefix::${property.name}"
            } else {
                property.name
            }
        }
        name = resolvedName
        return this
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): ArrayList<String>? {
        return (thisRef as Bundle).getStringArrayList(name)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        // A null value leaves any stored list in place rather than removing it.
        if (value != null) {
            (thisRef as Bundle).putStringArrayList(name, value as ArrayList<String>)
        }
    }
}
