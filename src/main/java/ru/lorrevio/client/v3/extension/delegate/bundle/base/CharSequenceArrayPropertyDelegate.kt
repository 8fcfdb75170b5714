/*
 * Stores a nullable Array<CharSequence> property in a Bundle under a key fixed in provideDelegate
 * from what setParams stored, so setParams must be called first.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharSequenceArrayPropertyDelegate : PropertyDelegate<Any?, Array<CharSequence>?> {

    /**
     * Assigned only by provideDelegate; earlier access throws.
     */
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceArrayPropertyDelegate {
        // If the property reference has no KClass owner and ownerName is null, the key is just the
        // property name.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Null means no entry of this type under name.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Array<CharSequence>? =
        (thisRef as Bundle).getCharSequenceArray(name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<CharSequence>?) {
        // A null value does not clear the key.
        value?.let { (thisRef as Bundle).putCharSequenceArray(name, it) }
    }

    fun setParams(key: String?, owner: String?): CharSequenceArrayPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
        }

}
