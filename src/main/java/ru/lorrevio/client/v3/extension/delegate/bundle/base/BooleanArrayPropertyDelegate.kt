/*
 * Binds a nullable BooleanArray property to a Bundle entry; setParams must be called before
 * provideDelegate, which derives the key once from what setParams stored.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class BooleanArrayPropertyDelegate : PropertyDelegate<Any?, BooleanArray?> {

    /**
     * Reading or writing the property before provideDelegate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): BooleanArrayPropertyDelegate {
        // With no key or owner and a local or anonymous class, canonicalName is null, so the bare
        // property name becomes the key.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Null if the key is absent or holds another type.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): BooleanArray? =
        (thisRef as Bundle).getBooleanArray(name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: BooleanArray?) {
        value?.let { (thisRef as Bundle).putBooleanArray(name, it) }
    }

    fun setParams(key: String?, owner: String?): BooleanArrayPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
        }
}
