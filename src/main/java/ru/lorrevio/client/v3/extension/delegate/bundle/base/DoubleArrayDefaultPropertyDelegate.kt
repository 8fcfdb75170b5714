/*
 * Backs a DoubleArray property with a Bundle entry, returning a stored fallback array when there
 * is none. The key is fixed in provideDelegate from the key and owner passed to setParams, so that
 * call must come first.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class DoubleArrayDefaultPropertyDelegate : PropertyDelegate<Any?, DoubleArray?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    var defaultValue: DoubleArray = DoubleArray(0)

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): DoubleArrayDefaultPropertyDelegate {
        // Example: with key "coords" given, the key is coords whatever the owner or class.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Narrows the interface's DoubleArray? to non-null because defaultValue covers absent or
     * mistyped entries.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): DoubleArray =
        (thisRef as Bundle).getDoubleArray(name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: DoubleArray?) {
        // Null assignments are dropped.
        value?.let { (thisRef as Bundle).putDoubleArray(name, it) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: DoubleArray): DoubleArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner

            this.defaultValue = defaultValue
        }
}
