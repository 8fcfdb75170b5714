package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class SerializableWithDefaultDelegate : PropertyDelegate<Any?, Any?> {
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    var defaultValue: Serializable? = null


    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableWithDefaultDelegate {
        var safeName = explicitName
        var safeOwner = ownerName

        // Key order: explicitName, then "ownerName::property", then owner class canonical name
        // with "::property", then the property name alone.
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
        // A null from BundleCompat, whether the key is absent, the value null or the type wrong,
        // is replaced by defaultValue.
        return BundleCompat.getSerializable(thisRef as Bundle, name, Serializable::class.java)
        ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null assignment does nothing, so getValue keeps returning the earlier value rather
        // than the default.
        if (value != null)
            (thisRef as Bundle).putSerializable(name, value as Serializable)
    }
}
