/*
 * Keeps a java.time.LocalDate in a Bundle through Kotlin property delegation, with the Bundle as
 * thisRef. provideDelegate picks the key, and getValue and setValue read and write the
 * Serializable entry under it.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import java.time.LocalDate
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.jvm.internal.CallableReference
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class SerializableLocalDateDelegate(
    private val explicitKey: String?,
    private val keyPrefix: String?
): PropertyDelegate<Any?, Any?> {

    /**
     * Set only by provideDelegate. Any access before that throws, because the lateinit key is
     * uninitialized.
     */
    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableLocalDateDelegate {
        // Without an explicit key: "<prefix or owner class>::<property>", or just the property name
        name = explicitKey ?: (keyPrefix ?: (property as? CallableReference)?.owner?.run { (this as? KClass<*>)?.java?.canonicalName })?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): LocalDate? {
        // Gives null when the key is absent. thisRef must be a Bundle or the cast throws.
        return BundleCompat.getSerializable<LocalDate>(
            thisRef as Bundle,
            name,
            LocalDate::class.java
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null date is not written, so it does not erase one stored earlier.
        value?.let {
            (thisRef as Bundle).putSerializable(name, value as Serializable)
        }
    }
}
