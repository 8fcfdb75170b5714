/*
 * Links a nullable LongArray property to a Bundle entry under a key that provideDelegate builds
 * from the key and owner stored by setParams.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class LongArrayPropertyDelegate : PropertyDelegate<Any?, LongArray?> {

    /**
     * Set in provideDelegate; earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): LongArrayPropertyDelegate {
        // Example: property stamps in class c.Log, with no key or owner, gives c.Log::stamps.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Null when no LongArray is stored under name.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): LongArray? =
        (thisRef as Bundle).getLongArray(name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: LongArray?) {
        // A null value is dropped rather than clearing the key.
        value?.let { (thisRef as Bundle).putLongArray(name, it) }
    }

    fun setParams(key: String?, owner: String?): LongArrayPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
        }
}
