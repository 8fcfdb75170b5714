/*
 * Stores a SocialVerificationVendor in a Bundle via Kotlin property delegation and falls back to a
 * default when the entry is missing. provideDelegate sets the key before any access. getValue then
 * reads from the Bundle given as thisRef, and setValue writes to it.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.jvm.internal.CallableReference
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class SerializableSocialVerificationVendorDelegate(
    private val explicitKey: String?,
    private val keyPrefix: String?,
    private val defaultValue: Serializable
): PropertyDelegate<Any?, Any?> {

    /**
     * Lateinit key shared by getValue and setValue. Using either one before provideDelegate
     * throws.
     */
    private lateinit var name: String

    /**
     * With explicitKey null and keyPrefix "auth", a property named "vendor" gets the key
     * "auth::vendor".
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableSocialVerificationVendorDelegate {
        // Without an explicit key: "<prefix or owner class>::<property>", or just the property name
        name = explicitKey ?: (keyPrefix ?: (property as? CallableReference)?.owner?.run { (this as? KClass<*>)?.java?.canonicalName })?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Serializable? {
        // Declared as Serializable? rather than SocialVerificationVendor. If the key is absent,
        // defaultValue is returned.
        return BundleCompat.getSerializable<SocialVerificationVendor>(
            thisRef as Bundle,
            name,
            SocialVerificationVendor::class.java
        ) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null value is skipped and does not clear the stored vendor.
        value?.let {
            (thisRef as Bundle).putSerializable(name, value as Serializable)
        }
    }
}
