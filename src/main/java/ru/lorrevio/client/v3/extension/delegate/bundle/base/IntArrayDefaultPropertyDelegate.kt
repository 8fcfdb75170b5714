/*
 * Reads and writes an IntArray property through a Bundle, falling back to a stored array on a
 * miss; provideDelegate fixes the key from the key and owner given to setParams, so setParams goes
 * first.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class IntArrayDefaultPropertyDelegate : PropertyDelegate<Any?, IntArray?> {

    /**
     * Only provideDelegate assigns this.
     */
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    var defaultValue: IntArray = IntArray(0)

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntArrayDefaultPropertyDelegate {
        // Example: property ids in class p.Page, with no key or owner, gives p.Page::ids.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Every miss returns the same defaultValue array, so mutating it changes later fallbacks.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): IntArray =
        (thisRef as Bundle).getIntArray(name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: IntArray?) {
        // Null writes nothing.
        value?.let { (thisRef as Bundle).putIntArray(name, it) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: IntArray): IntArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
            this.defaultValue = defaultValue
        }
}
