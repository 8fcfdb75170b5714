/*
 * Maps a ShortArray property to a Bundle entry and supplies a stored fallback when the entry is
 * absent; the key is fixed in provideDelegate from the key and owner setParams stored earlier.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ShortArrayDefaultPropertyDelegate : PropertyDelegate<Any?, ShortArray?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    /**
     * Zero-length until setParams replaces it.
     */
    var defaultValue: ShortArray = ShortArray(0)

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ShortArrayDefaultPropertyDelegate {
        // Example: property levels in class g.Mix, with no key or owner, gives g.Mix::levels.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Absent or mistyped entries read as null and return the defaultValue instance unchanged.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): ShortArray =
        (thisRef as Bundle).getShortArray(name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ShortArray?) {
        // Assigning null leaves the Bundle untouched.
        value?.let { (thisRef as Bundle).putShortArray(name, it) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: ShortArray): ShortArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
            this.defaultValue = defaultValue
        }
}
