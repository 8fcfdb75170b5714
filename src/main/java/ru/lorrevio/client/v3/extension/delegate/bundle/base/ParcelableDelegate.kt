package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableDelegate : PropertyDelegate<Any?, Any?> {
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null


    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableDelegate {
        var safeName = explicitName
        var safeOwner = ownerName

        if (safeName == null) {
            if (safeOwner == null) {
                // Only consulted when ownerName is null; a local or anonymous owner class has no
                // canonical name, leaving the bare property name as key.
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
        // The requested class is Parcelable itself, so any stored Parcelable matches. The caller
        // receives it as Any? and must cast it to the concrete type.
        return BundleCompat.getParcelable(thisRef as Bundle, name, Parcelable::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A non-Parcelable value throws ClassCastException here, and null writes nothing.
        if (value != null)
            (thisRef as Bundle).putParcelable(name, value as Parcelable)
    }
}
