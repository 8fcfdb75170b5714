package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharSequenceWithDefaultDelegate : PropertyDelegate<Any?, Any?> {
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    var defaultValue: CharSequence? = null


    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceWithDefaultDelegate {
        var safeName = explicitName
        var safeOwner = ownerName

        // Key choice: explicitName as given, else "OwnerCanonicalName::property", else the plain
        // property name.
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
        // A missing key or stored null gives defaultValue, which may itself be null.
        return (thisRef as Bundle).getCharSequence(name)
            ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Writing null is ignored, so the default does not come back after a value has been
        // stored.
        if (value != null)
            (thisRef as Bundle).putCharSequence(name, value as CharSequence)
    }
}
