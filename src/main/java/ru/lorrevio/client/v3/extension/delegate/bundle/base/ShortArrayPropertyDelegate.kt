/*
 * Maps a nullable ShortArray property to a Bundle entry under a key derived in provideDelegate,
 * which must come after setParams.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ShortArrayPropertyDelegate : PropertyDelegate<Any?, ShortArray?> {

    /**
     * lateinit, so any access before provideDelegate throws UninitializedPropertyAccessException.
     */
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ShortArrayPropertyDelegate {
        // Without a key or owner, a class whose canonicalName is null, such as a local class,
        // yields just the property name.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Null for an absent key or a value of another type.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): ShortArray? =
        (thisRef as Bundle).getShortArray(name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ShortArray?) {
        // Null is skipped.
        value?.let { (thisRef as Bundle).putShortArray(name, it) }
    }

    fun setParams(key: String?, owner: String?): ShortArrayPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
        }
}
