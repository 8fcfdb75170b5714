/*
 * Maps a CharArray property onto a Bundle entry, falling back to a stored array on a miss;
 * provideDelegate must run after setParams so the key it derives reflects the given key and owner.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharArrayDefaultPropertyDelegate : PropertyDelegate<Any?, CharArray?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    var defaultValue: CharArray = CharArray(0)

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharArrayDefaultPropertyDelegate {
        // Example: property code in class x.Form, with no key or owner, gives x.Form::code.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * The same defaultValue instance is returned on every miss, so changes to its elements show up
     * in later reads.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): CharArray =
        (thisRef as Bundle).getCharArray(name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharArray?) {
        // Null writes nothing.
        value?.let { (thisRef as Bundle).putCharArray(name, it) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: CharArray): CharArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner

            this.defaultValue = defaultValue
        }
}
