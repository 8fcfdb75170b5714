/*
 * Maps an ArrayList of ContactContextualMenuItem onto a Bundle entry so that a Bundle extension
 * property can read and write it. The entry's key is computed in provideDelegate from an explicit
 * key, a prefix, or the owning class and the property name.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.contacts.ContactContextualMenuItem

class ParcelableArrayListContactContextualMenuItemDelegate(
    private val key: String?,
    private val prefix: String?
) : PropertyDelegate<Bundle, ArrayList<ContactContextualMenuItem>?> {

    private lateinit var name: String

    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): PropertyDelegate<Bundle, ArrayList<ContactContextualMenuItem>?> {
        var prefix = this@ParcelableArrayListContactContextualMenuItemDelegate.prefix
        if (key == null && prefix == null) {
            val owner = (property as? CallableReference)?.owner
            if (owner is KClass<*>) {
                prefix = owner.java.canonicalName
            }
        }

        // With prefix "menu" and property items the key is "menu::items"; with key "k" it is just
        // "k", whatever the prefix.
        name = key ?: if (prefix != null) "$prefix::${property.name}" else property.name
        return this
    }

    override operator fun getValue(thisRef: Bundle, property: KProperty<*>): ArrayList<ContactContextualMenuItem>? =
        BundleCompat.getParcelableArrayList(
            thisRef,
            name,
            ContactContextualMenuItem::class.java
        )

    /**
     * Null is ignored rather than removing the entry.
     */
    override operator fun setValue(thisRef: Bundle, property: KProperty<*>, value: ArrayList<ContactContextualMenuItem>?) {
        if (value != null) thisRef.putParcelableArrayList(name, value)
    }
}
