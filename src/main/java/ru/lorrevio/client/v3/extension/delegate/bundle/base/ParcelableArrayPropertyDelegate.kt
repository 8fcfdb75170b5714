/*
 * Connects a nullable Array<Parcelable> property to a Bundle entry under a key that
 * provideDelegate derives from the constructor's key and owner.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Key and owner are read-only constructor values, so nothing can change them after construction.
 */
class ParcelableArrayPropertyDelegate(val explicitName: String?, val ownerName: String?) :
    PropertyDelegate<Any?, Array<Parcelable>?> {

    lateinit var name: String

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableArrayPropertyDelegate {
        // Example: property parts in class d.Box, with no key or owner, gives d.Box::parts.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Null when the key is absent.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Array<Parcelable>? =
        BundleCompat.getParcelableArray(thisRef as Bundle, name, Parcelable::class.java)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<Parcelable>?) {
        // Null is not written.
        value?.let { (thisRef as Bundle).putParcelableArray(name, it) }
    }
}
