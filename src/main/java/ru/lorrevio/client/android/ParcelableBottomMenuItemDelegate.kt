/*
 * Reads and writes one BottomMenuItem in a Bundle through a delegated property; provideDelegate
 * picks the key once and returns this same instance for getValue and setValue.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import ru.lorrevio.client.v2.view.menu.BottomMenuItem
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableBottomMenuItemDelegate(private val key: String?, private val prefix: String?) :
    PropertyDelegate<Any?, Any?> {

    /**
     * lateinit, so provideDelegate must set it before any access, or
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var propertyName: String

    override fun provideDelegate(
        thisRef: Any?, property: KProperty<*>
    ): ParcelableBottomMenuItemDelegate {

        // Without an explicit key the name is "<owner class>::<property>"
        propertyName = key ?: buildString {
            // A given prefix replaces the class name, so prefix p and property item give
            // "p::item".
            val pref = prefix ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
            if (pref != null) {
                append(pref).append("::").append(property.name)
            } else {
                append(property.name)
            }
        }
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): BottomMenuItem? {
        // Casts thisRef to Bundle, failing on anything else; returns null when no entry exists
        // under the key.
        return BundleCompat.getParcelable(thisRef as Bundle, propertyName, BottomMenuItem::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (value != null) {
            (thisRef as Bundle).putParcelable(propertyName, value as Parcelable)
        }
    }
}
