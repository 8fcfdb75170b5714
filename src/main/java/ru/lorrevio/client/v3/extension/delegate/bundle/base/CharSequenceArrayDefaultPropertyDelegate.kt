/*
 * Stores an Array<CharSequence> property in a Bundle and substitutes a fallback array when the
 * entry is missing. The factory calls setParams before Kotlin calls provideDelegate, which is the
 * order the key derivation needs.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharSequenceArrayDefaultPropertyDelegate : PropertyDelegate<Any?, Array<CharSequence>?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    /**
     * An empty array until setParams supplies the real fallback.
     */
    var defaultValue: Array<CharSequence> = emptyArray()

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): CharSequenceArrayDefaultPropertyDelegate {
        // Example: no key, owner ui.Chips and property labels give ui.Chips::labels.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Falls back when the key is absent or holds a value of another type.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Array<CharSequence> =
        (thisRef as Bundle).getCharSequenceArray(name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<CharSequence>?) {
        // Null is skipped, not stored.
        value?.let { (thisRef as Bundle).putCharSequenceArray(name, it) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: Array<CharSequence>):
            CharSequenceArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
            this.defaultValue = defaultValue
        }
}
