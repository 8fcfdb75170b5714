/*
 * Keeps a list of Variant objects in a Bundle behind a delegated property, under a key fixed once
 * in provideDelegate and reused by every read and write.
 */
package ru.lorrevio.client.android

import android.os.Bundle

import androidx.core.os.BundleCompat

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableArrayListVariantDelegate(private val key: String?, private val prefix: String?) :
    PropertyDelegate<Any?, Any?> {

    private lateinit var propertyName: String

    override fun provideDelegate(
        thisRef: Any?, property: KProperty<*>
    ): ParcelableArrayListVariantDelegate {

        // Without an explicit key the name is "<owner class>::<property>"
        propertyName = key ?: buildString {
            // With no prefix, owner a.b.Screen and property items give "a.b.Screen::items"; an
            // owner that is not a KClass, or has no canonical name, leaves just "items".
            val pref = prefix ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
            if (pref != null) {
                append(pref).append("::").append(property.name)
            } else {
                append(property.name)
            }
        }
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): ArrayList<Variant>? {
        return BundleCompat.getParcelableArrayList(thisRef as Bundle, propertyName, Variant::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null writes nothing, so a list stored earlier under this key stays; a value that is not
        // an ArrayList fails the unchecked cast.
        if (value != null) {
            (thisRef as Bundle).putParcelableArrayList(propertyName, value as ArrayList<Variant>)
        }
    }
}
