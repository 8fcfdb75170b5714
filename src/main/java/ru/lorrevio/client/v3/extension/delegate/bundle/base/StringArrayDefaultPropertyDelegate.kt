/*
 * Keeps an Array<String> property in a Bundle, writing through putCharSequenceArray and reading
 * through getStringArray, with a stored fallback for a missing entry; setParams must precede
 * provideDelegate.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class StringArrayDefaultPropertyDelegate : PropertyDelegate<Any?, Array<String>?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    var defaultValue: Array<String> = emptyArray()

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringArrayDefaultPropertyDelegate {
        // Example: property tags in class t.Note, with no key or owner, gives t.Note::tags.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * A missing or non-String[] entry returns the defaultValue instance.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Array<String> =
        (thisRef as Bundle).getStringArray(name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<String>?) {
        // The unchecked cast only retypes the reference; the stored object stays a String[], which
        // getStringArray reads back.
        @Suppress("UNCHECKED_CAST")
        value?.let { (thisRef as Bundle).putCharSequenceArray(name, it as Array<CharSequence>?) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: Array<String>): StringArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
            this.defaultValue = defaultValue
        }
}
