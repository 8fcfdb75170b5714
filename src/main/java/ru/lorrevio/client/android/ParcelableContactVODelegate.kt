/*
 * Maps a ContactVO property onto one Bundle entry; provideDelegate fixes the entry's key, and
 * getValue and setValue then read and write under it.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactVO

class ParcelableContactVODelegate(private val key: String?, private val prefix: String?) :
    PropertyDelegate<Any?, Any?> {

    private lateinit var propertyName: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableContactVODelegate {

        // Without an explicit key the name is "<owner class>::<property>"
        propertyName = key ?: buildString {
            // Without a prefix, owner a.b.Card and property contact yield "a.b.Card::contact"; if
            // the class has no canonical name, as for anonymous or local classes, the key is just
            // "contact".
            val pref = prefix ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
            if (pref != null) {
                append(pref).append("::").append(property.name)
            } else {
                append(property.name)
            }
        }
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): ContactVO? {
        // Needs thisRef to be a Bundle; gives null if the key holds nothing.
        return BundleCompat.getParcelable(thisRef as Bundle, propertyName, ContactVO::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null values are skipped, leaving any stored entry in place.
        if (value != null) {
            (thisRef as Bundle).putParcelable(propertyName, value as Parcelable)
        }
    }
}
