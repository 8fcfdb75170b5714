/*
 * Connects an Array<Parcelable> property to a Bundle entry, falling back to a stored array when
 * nothing is there. Reads go through BundleCompat and writes through putParcelableArray; setParams
 * must run before provideDelegate fixes the key.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableArrayDefaultPropertyDelegate : PropertyDelegate<Any?, Array<Parcelable>?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    /**
     * Empty until setParams sets the fallback.
     */
    var defaultValue: Array<Parcelable> = emptyArray()

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): ParcelableArrayDefaultPropertyDelegate {
        // Example: owner s.Cart and property items, with no key, give s.Cart::items.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Passing Parcelable::class.java as the element class accepts arrays of any Parcelable type; a
     * missing entry yields defaultValue itself.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Array<Parcelable> =
        BundleCompat.getParcelableArray(thisRef as Bundle, name, Parcelable::class.java) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<Parcelable>?) {
        // Null is ignored, so a stored array stays.
        value?.let { (thisRef as Bundle).putParcelableArray(name, it) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: Array<Parcelable>):
            ParcelableArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
            this.defaultValue = defaultValue
        }
}
