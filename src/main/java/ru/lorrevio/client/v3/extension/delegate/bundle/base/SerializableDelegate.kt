package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class SerializableDelegate : PropertyDelegate<Any?, Any?> {
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null


    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableDelegate {
        var safeName = explicitName
        var safeOwner = ownerName

        if (safeName == null) {
            if (safeOwner == null) {
                safeOwner = (property as? CallableReference)?.owner
                    ?.let { it as? KClass<*> }?.java?.canonicalName
            }
            // With an owner found, the key is "Owner::name", e.g. "p.Form::draft". Otherwise it is
            // just "draft".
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
        // Any stored Serializable is returned as Any?. A missing key or another stored type gives
        // null.
        return BundleCompat.getSerializable(thisRef as Bundle, name, Serializable::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // The value must be Serializable or the cast throws. Null leaves the entry unchanged.
        if (value != null)
            (thisRef as Bundle).putSerializable(name, value as Serializable)
    }
}
