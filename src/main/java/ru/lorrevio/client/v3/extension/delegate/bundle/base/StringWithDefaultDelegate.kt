package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class StringWithDefaultDelegate(
    val explicitName: String?,
    val ownerName: String?,
    val defaultValue: String?
) : PropertyDelegate<Any?, Any?> {
    lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringWithDefaultDelegate {
        var safeName = explicitName
        var safeOwner = ownerName

        // An explicit name is used verbatim. Otherwise the key is "Owner::property", e.g.
        // "m.Args::lang", or "lang" when no owner name is found.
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
        // When the key is missing, holds null or holds a non-String value, defaultValue is
        // returned instead.
        return (thisRef as Bundle).getString(name)
            ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null writes nothing, so an earlier string stays stored.
        if (value != null)
            (thisRef as Bundle).putString(name, value as String)
    }
}
