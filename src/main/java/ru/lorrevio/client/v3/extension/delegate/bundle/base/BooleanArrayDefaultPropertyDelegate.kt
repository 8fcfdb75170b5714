/*
 * Binds a BooleanArray property to a Bundle entry with a fallback for an absent entry; setParams
 * must run before provideDelegate, which fixes the key used by every later read and write.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class BooleanArrayDefaultPropertyDelegate : PropertyDelegate<Any?, BooleanArray?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    var defaultValue: BooleanArray = BooleanArray(0)

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): BooleanArrayDefaultPropertyDelegate {
        // Example: property flags in class a.b.Args, with no key or owner, gives a.b.Args::flags.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * An absent key, or one holding another type, reads as null and returns the defaultValue
     * instance itself.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): BooleanArray =
        (thisRef as Bundle).getBooleanArray(name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: BooleanArray?) {
        // Assigning null writes nothing, so any earlier array stays under the key.
        value?.let { (thisRef as Bundle).putBooleanArray(name, it) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: BooleanArray): BooleanArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
            this.defaultValue = defaultValue

        }

}
