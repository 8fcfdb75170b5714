/*
 * Ties a nullable FloatArray property to a Bundle entry; the key comes from provideDelegate, which
 * reads the key and owner that setParams stored earlier.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class FloatArrayPropertyDelegate : PropertyDelegate<Any?, FloatArray?> {

    /**
     * Accessing the property before provideDelegate has assigned this throws.
     */
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): FloatArrayPropertyDelegate {
        // A null canonicalName, as for anonymous or local classes, with no owner leaves the bare
        // property name as the key.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): FloatArray? =
        (thisRef as Bundle).getFloatArray(name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: FloatArray?) {
        // Null is not written and does not remove an existing entry.
        value?.let { (thisRef as Bundle).putFloatArray(name, it) }
    }

    fun setParams(key: String?, owner: String?): FloatArrayPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
        }
}
