/*
 * Maps a delegated property onto a byte-array entry of the Bundle that owns it. The key is
 * resolved once in provideDelegate. Reads pass the stored array, or null, through fromBundle, and
 * writes turn the value into an array with toBundle before putting it, so both lambdas need
 * assigning before the property is first used.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ByteArrayDelegate : PropertyDelegate<Any?, Any?> {
    lateinit var key: String
    var explicitKey: String? = null
    var ownerName: String? = null
    lateinit var fromBundle: (ByteArray?) -> Any?
    lateinit var toBundle: (Any) -> ByteArray

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return fromBundle((thisRef as Bundle).getByteArray(key))
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null assignment writes nothing, so any array stored earlier under the key stays in the
        // bundle.
        if (value != null) {
            (thisRef as Bundle).putByteArray(key, toBundle(value))
        }
    }

    // Key: the explicit key, else "Owner::property", else the bare property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ByteArrayDelegate {
        // Copied into locals so the mutable fields can be smart-cast to non-null inside the when.
        val explicitKey = explicitKey
        val ownerName = ownerName
        key = when {
            explicitKey != null -> explicitKey
            ownerName == null -> {
                val owner = ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
                if (owner != null) {
                    "$owner::${property.name}" ?: property.name
                } else {
                    property.name
                }
            }
            else -> "$ownerName::${property.name}" ?: property.name
        }
        return this
    }
}
