/*
 * Holds a single Variant in a Bundle through a delegated property, under a key set once by
 * provideDelegate.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableVariantDelegate(private val key: String?, private val prefix: String?) :
    PropertyDelegate<Any?, Any?> {

    private lateinit var propertyName: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableVariantDelegate {

        // Without an explicit key the name is "<owner class>::<property>"
        propertyName = key ?: buildString {
            // With no prefix, owner a.b.Picker and property variant give "a.b.Picker::variant"; a
            // missing canonical name or an owner that is not a KClass leaves "variant".
            val pref = prefix ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
            if (pref != null) {
                append(pref).append("::").append(property.name)
            } else {
                append(property.name)
            }
        }
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Variant? {
        // Casts thisRef to Bundle and returns null when nothing is stored under the key.
        return BundleCompat.getParcelable(thisRef as Bundle, propertyName, Variant::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null assignment writes nothing and keeps any earlier value; a value that is not
        // Parcelable throws on the cast.
        if (value != null) {
            (thisRef as Bundle).putParcelable(propertyName, value as Parcelable)
        }
    }
}
