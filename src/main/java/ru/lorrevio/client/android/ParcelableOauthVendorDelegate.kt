/*
 * Keeps an OauthVendor in a Bundle via a delegated property; provideDelegate computes the key and
 * returns this delegate, so reads and writes use the same entry.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableOauthVendorDelegate constructor(private val key: String?, private val prefix: String?) :
    PropertyDelegate<Any?, Any?> {

    private lateinit var propertyName: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableOauthVendorDelegate {

        // Without an explicit key the name is "<owner class>::<property>"
        propertyName = key ?: buildString {
            // An owner a.b.Login with property vendor and no prefix produces "a.b.Login::vendor";
            // an owner that is not a KClass drops the class part, leaving "vendor".
            val pref = prefix ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
            if (pref != null) {
                append(pref).append("::").append(property.name)
            } else {
                append(property.name)
            }
        }
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): OauthVendor? {
        return BundleCompat.getParcelable(thisRef as Bundle, propertyName, OauthVendor::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null is not written, so clearing the property leaves the previous vendor readable;
        // values that are not Parcelable fail the cast.
        if (value != null) {
            (thisRef as Bundle).putParcelable(propertyName, value as Parcelable)
        }
    }
}
