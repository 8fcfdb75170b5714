/*
 * Keeps a VerificationResult property in the Bundle that declares it, via Kotlin property
 * delegation. provideDelegate settles the Bundle key once when the property is bound. Later reads
 * and writes go to the Bundle under that key.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.verification.VerificationResult

class SerializableVerificationResultDelegate(
    private val explicitName: String?,
    private val keyPrefix: String?,
    private val defaultValue: Serializable?
) : PropertyDelegate<Any?, Any?> {

    /**
     * Priority is explicitName, then "keyPrefix::name", then "CanonicalOwner::name" when the
     * property reference's owner is a KClass with a canonical name, and otherwise the bare
     * property name. Example: prefix "result" and property "value" give "result::value".
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableVerificationResultDelegate {
        val payload = when {
            explicitName != null -> {
                explicitName
            }
            keyPrefix != null -> {
                "$keyPrefix::${property.name}"
            }
            else -> {
                val kClass = (property as? CallableReference)?.owner as? KClass<*>
                val canonicalName = kClass?.java?.canonicalName
                if (canonicalName != null) {
                    "$canonicalName::${property.name}"
                } else {
                    property.name
                }
            }
        }
        this.name = payload
        return this
    }

    /**
     * Casts thisRef to Bundle. A missing key makes the read return defaultValue.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return BundleCompat.getSerializable(thisRef as Bundle,
            name, VerificationResult::class.java)
            ?: defaultValue
    }

    /**
     * Null values are not stored, so a previously written result is kept and still read back.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (value != null) {
            (thisRef as Bundle).putSerializable(name, value as Serializable)
        }
    }

    /**
     * Set by provideDelegate; any access before binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String
}
