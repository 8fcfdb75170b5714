/*
 * Stores a ContactContextualMenuItem in a Bundle behind a delegated property; the key is resolved
 * once in provideDelegate, which returns this instance so later reads and writes share it.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.contacts.ContactContextualMenuItem

class ParcelableContactContextualMenuItemDelegate(private val key: String?, private val prefix: String?) :
    PropertyDelegate<Any?, Any?> {

    /**
     * Holds the resolved key; reading it before provideDelegate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var propertyName: String

    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): ParcelableContactContextualMenuItemDelegate {

        // Without an explicit key the name is "<owner class>::<property>"
        propertyName = key ?: buildString {
            // An explicit key is used as is; otherwise the prefix, or failing that the owner's
            // canonical name, is joined to the property name, e.g. owner a.b.Contacts and property
            // menu give "a.b.Contacts::menu".
            val pref = prefix ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
            if (pref != null) {
                append(pref).append("::").append(property.name)
            } else {
                append(property.name)
            }
        }
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): ContactContextualMenuItem? {
        return BundleCompat.getParcelable(thisRef as Bundle, propertyName, ContactContextualMenuItem::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (value != null) {
            (thisRef as Bundle).putParcelable(propertyName, value as Parcelable)
        }
    }
}
