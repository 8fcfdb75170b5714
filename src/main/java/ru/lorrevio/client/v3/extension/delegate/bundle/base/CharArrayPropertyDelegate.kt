/*
 * Maps a nullable CharArray property onto a Bundle entry under a key that provideDelegate derives
 * from the key and owner set earlier through setParams.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharArrayPropertyDelegate : PropertyDelegate<Any?, CharArray?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharArrayPropertyDelegate {
        // Called again on the same instance, this overwrites name, so the last property to bind it
        // decides the key.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Null when nothing of this type is stored under name.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): CharArray? =
        (thisRef as Bundle).getCharArray(name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharArray?) {
        // Assigning null leaves the Bundle unchanged.
        value?.let { (thisRef as Bundle).putCharArray(name, it) }
    }

    fun setParams(key: String?, owner: String?): CharArrayPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
        }
}
