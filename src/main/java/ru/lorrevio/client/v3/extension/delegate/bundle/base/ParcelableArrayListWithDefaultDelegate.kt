/*
 * Stores a Bundle property as an ArrayList of Parcelable under a key built once in provideDelegate
 * from explicitName, ownerName, or the property's owner class and name. getValue reads through
 * BundleCompat and returns defaultValue when nothing is found; setValue puts only non-null lists.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableArrayListWithDefaultDelegate : PropertyDelegate<Any, Any?> {
    /**
     * Set only by provideDelegate; reading or writing the property before that throws, because the
     * lateinit field is still unset.
     */
    protected lateinit var name: String
    public var explicitName: String? = null
    public var ownerName: String? = null
    var defaultValue: ArrayList<Parcelable>? = null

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
        // Passing Parcelable::class.java as the element class accepts any Parcelable element type;
        // the list is not narrowed to a subclass.
        return ((BundleCompat.getParcelableArrayList(
            (thisRef as Bundle),
            name,
            Parcelable::class.java
        )) ?: defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        if (value != null) {
            ((thisRef as Bundle).putParcelableArrayList(
                name,
                value as ArrayList<Parcelable>
            ))
        }
    }
}
