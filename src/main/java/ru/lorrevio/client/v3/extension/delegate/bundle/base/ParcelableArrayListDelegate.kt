/*
 * Binds an ArrayList of Parcelable property to a Bundle under a key resolved once in
 * provideDelegate. It reads through BundleCompat and writes only non-null lists.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableArrayListDelegate : PropertyDelegate<Any, Any?> {
    public var explicitName: String? = null
    public var ownerName: String? = null

    /**
     * Holds the resolved key; it stays unset until provideDelegate runs.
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

            if (ownerPrefix != null) {
                "$ownerPrefix::${property.name}"
            } else {
                property.name
            }
        }
        name = resolvedName
        return this
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): ArrayList<Parcelable>? {
        // Parcelable::class.java is the element class, so any Parcelable subtype is accepted and
        // callers cast the elements themselves.
        return BundleCompat.getParcelableArrayList(
            thisRef as Bundle,
            name,
            Parcelable::class.java
        )
    }

    /**
     * thisRef must be a Bundle and value an ArrayList, or the casts throw ClassCastException.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        // A null value writes nothing, so an earlier list under the same key stays in the Bundle.
        if (value != null) {
            ((thisRef as Bundle).putParcelableArrayList(
                name,
                value as ArrayList<Parcelable>
            ))
        }
    }
}
