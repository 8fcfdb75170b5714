package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableWithDefaultDelegate : PropertyDelegate<Any?, Any?> {
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    var defaultValue: Parcelable? = null


    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableWithDefaultDelegate {
        var safeName = explicitName
        var safeOwner = ownerName

        // Derived key example: property "item" in class x.y.Host becomes "x.y.Host::item".
        if (safeName == null) {
            if (safeOwner == null) {
                safeOwner = (property as? CallableReference)?.owner
                    ?.let { it as? KClass<*> }?.java?.canonicalName
            }
            safeName = if (safeOwner != null) {
                "$safeOwner::${property.name}"
            } else {
                property.name
            }
        }

        name = safeName
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // BundleCompat returns null for a missing key or a mismatched type, and either case falls
        // through to defaultValue.
        return BundleCompat.getParcelable(thisRef as Bundle, name, Parcelable::class.java)
            ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Skipping null means a stored Parcelable cannot be cleared through this setter.
        if (value != null)
            (thisRef as Bundle).putParcelable(name, value as Parcelable)
    }
}
