/*
 * Stores a ComplaintType in a Bundle that serves as the delegated property's receiver.
 * provideDelegate computes the string key, and both getValue and setValue depend on it.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.jvm.internal.CallableReference
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class SerializableComplaintTypeDelegate(
    private val explicitKey: String?,
    private val keyPrefix: String?
): PropertyDelegate<Any?, Any?> {

    /**
     * Assigned only in provideDelegate. Reading or writing the property before that throws,
     * because the lateinit key is unset.
     */
    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableComplaintTypeDelegate {
        // Without an explicit key: "<prefix or owner class>::<property>", or just the property name
        name = explicitKey ?: (keyPrefix ?: (property as? CallableReference)?.owner?.run { (this as? KClass<*>)?.java?.canonicalName })?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): ComplaintType? {
        // Casts thisRef to Bundle, so any other receiver throws. An absent key gives null.
        return BundleCompat.getSerializable<ComplaintType>(
            thisRef as Bundle,
            name,
            ComplaintType::class.java
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null value is skipped and does not remove the entry. A value that is not Serializable
        // fails the cast.
        value?.let {
            (thisRef as Bundle).putSerializable(name, value as Serializable)
        }
    }
}
