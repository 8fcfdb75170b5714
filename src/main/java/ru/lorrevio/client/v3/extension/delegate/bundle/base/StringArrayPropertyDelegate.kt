/*
 * Keeps a nullable Array<String> property in a Bundle under a key that provideDelegate derives
 * from the key and owner setParams stored first.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class StringArrayPropertyDelegate : PropertyDelegate<Any?, Array<String>?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringArrayPropertyDelegate {
        // Example: with key "names" given, owner and class are ignored and the key is names.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Null when nothing readable as a String[] is stored under name.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Array<String>? =
        (thisRef as Bundle).getStringArray(name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<String>?) {
        // Stored through putCharSequenceArray; the cast changes no object, so getStringArray still
        // finds a String[]. Null writes nothing.
        @Suppress("UNCHECKED_CAST")
        value?.let { (thisRef as Bundle).putCharSequenceArray(name, it as Array<CharSequence>?) }
    }

    fun setParams(key: String?, owner: String?): StringArrayPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
        }
}
