/*
 * Holds a ContactFilter inside a Bundle through Kotlin property delegation, with the Bundle as
 * thisRef. The key is fixed in provideDelegate. getValue reads the Serializable entry back under
 * it, and setValue writes one.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.jvm.internal.CallableReference
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class SerializableContactFilterDelegate(
    private val explicitKey: String?,
    private val keyPrefix: String?
): PropertyDelegate<Any?, Any?> {

    /**
     * Key computed once per delegate instance. Accessing it before provideDelegate has run throws.
     */
    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableContactFilterDelegate {
        // Without an explicit key: "<prefix or owner class>::<property>", or just the property name
        name = explicitKey ?: (keyPrefix ?: (property as? CallableReference)?.owner?.run { (this as? KClass<*>)?.java?.canonicalName })?.let { "$it::${property.name}" } ?: property.name
        // Returning this lets the same instance act as the delegate, so it keeps the key that was
        // just computed.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): ContactFilter? {
        return BundleCompat.getSerializable<ContactFilter>(
            thisRef as Bundle,
            name,
            ContactFilter::class.java
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null writes are ignored, so they cannot clear a previously stored filter.
        value?.let {
            (thisRef as Bundle).putSerializable(name, value as Serializable)
        }
    }
}
