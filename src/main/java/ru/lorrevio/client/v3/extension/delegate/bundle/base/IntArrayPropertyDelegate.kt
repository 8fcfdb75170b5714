/*
 * Reads and writes a nullable IntArray property through a Bundle under a key that provideDelegate
 * derives from the key and owner setParams stored beforehand.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class IntArrayPropertyDelegate : PropertyDelegate<Any?, IntArray?> {

    /**
     * lateinit, so access before provideDelegate throws.
     */
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntArrayPropertyDelegate {
        // Binding one instance to two properties overwrites name, leaving the second property's
        // key.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Null for an absent key or one of another type.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): IntArray? =
        (thisRef as Bundle).getIntArray(name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: IntArray?) {
        // Setting null keeps whatever is already stored.
        value?.let { (thisRef as Bundle).putIntArray(name, it) }
    }

    fun setParams(key: String?, owner: String?): IntArrayPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
        }
}
