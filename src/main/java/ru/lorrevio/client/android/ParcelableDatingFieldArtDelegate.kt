/*
 * Saves and restores a DatingFieldArt value in a Bundle through property delegation, under a key
 * settled once when provideDelegate runs.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.cascade.compose.DatingFieldArt

class ParcelableDatingFieldArtDelegate(private val key: String?, private val prefix: String?) :
    PropertyDelegate<Any?, Any?> {

    /**
     * Must be set by provideDelegate first; getValue or setValue before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var propertyName: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableDatingFieldArtDelegate {

        // Without an explicit key the name is "<owner class>::<property>"
        propertyName = key ?: buildString {
            // With prefix p and property art the key is "p::art", whatever class owns the
            // property.
            val pref = prefix ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
            if (pref != null) {
                append(pref).append("::").append(property.name)
            } else {
                append(property.name)
            }
        }
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): DatingFieldArt? {
        // The lookup is typed to DatingFieldArt and returns null for an absent key; a thisRef that
        // is not a Bundle throws ClassCastException.
        return BundleCompat.getParcelable(thisRef as Bundle, propertyName, DatingFieldArt::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (value != null) {
            (thisRef as Bundle).putParcelable(propertyName, value as Parcelable)
        }
    }
}
