/*
 * Ties a FloatArray property to a Bundle entry with a fallback array for a missing entry;
 * setParams has to precede provideDelegate, where the key is derived.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class FloatArrayDefaultPropertyDelegate : PropertyDelegate<Any?, FloatArray?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    /**
     * Replaced by setParams; the zero-length array remains only when setParams is skipped.
     */
    var defaultValue: FloatArray = FloatArray(0)

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): FloatArrayDefaultPropertyDelegate {
        // Example: owner m.View and property scale, with no key, give m.View::scale.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * An absent or differently typed entry reads as null and yields defaultValue, the very array
     * held by this delegate.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): FloatArray =
        (thisRef as Bundle).getFloatArray(name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: FloatArray?) {
        value?.let { (thisRef as Bundle).putFloatArray(name, it) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: FloatArray): FloatArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
            this.defaultValue = defaultValue
        }
}
