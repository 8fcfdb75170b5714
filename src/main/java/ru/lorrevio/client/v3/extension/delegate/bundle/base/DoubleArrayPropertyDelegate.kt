/*
 * Backs a nullable DoubleArray property with a Bundle entry under a key derived once in
 * provideDelegate, after setParams has stored the optional key and owner.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class DoubleArrayPropertyDelegate : PropertyDelegate<Any?, DoubleArray?> {

    /**
     * Unset until provideDelegate runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): DoubleArrayPropertyDelegate {
        // Example: property ratios in class a.Stats, with no key or owner, gives a.Stats::ratios.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): DoubleArray? =
        (thisRef as Bundle).getDoubleArray(name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: DoubleArray?) {
        // Nothing is written for null, so the old value, if any, remains.
        value?.let { (thisRef as Bundle).putDoubleArray(name, it) }
    }

    fun setParams(key: String?, owner: String?): DoubleArrayPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
        }
}
