package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class BundleWithDefaultDelegate : PropertyDelegate<Any?, Any?> {
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    var defaultValue: Bundle? = null


    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BundleWithDefaultDelegate {
        var safeName = explicitName
        var safeOwner = ownerName

        // An explicit name wins outright. Otherwise the key is "Owner::property" or the bare
        // property name when no canonical owner name can be found.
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
        // A missing key, a stored null or a value that is not a Bundle all make getBundle return
        // null, which yields defaultValue.
        return (thisRef as Bundle).getBundle(name) as? Any
            ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null value is skipped, so the next read still sees the old entry or the default.
        if (value != null)
            (thisRef as Bundle).putBundle(name, value as Bundle)
    }
}
