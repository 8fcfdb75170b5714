/*
 * Keeps a nullable ByteArray property in a Bundle; the key is worked out in provideDelegate from
 * the key and owner that setParams stored beforehand.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ByteArrayPropertyDelegate : PropertyDelegate<Any?, ByteArray?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ByteArrayPropertyDelegate {
        // A given key is used as is, with no owner prefix: key "k" with owner a.b.C still gives k.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Returns null for an absent key or one holding a different type.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): ByteArray? =
        (thisRef as Bundle).getByteArray(name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ByteArray?) {
        // Null is ignored rather than removing the entry.
        value?.let { (thisRef as Bundle).putByteArray(name, it) }
    }

    fun setParams(key: String?, owner: String?): ByteArrayPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
        }
}
