package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class StringDelegate(
    val explicitName: String?,
    val ownerName: String?
) : PropertyDelegate<Any?, Any?> {
    lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringDelegate {
        var safeName = explicitName
        var safeOwner = ownerName

        if (safeName == null) {
            if (safeOwner == null) {
                // Used only when ownerName is null. Property "id" in class m.Args yields
                // "m.Args::id", and with no class owner the key is "id".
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
        // Null for an absent key or a non-String value.
        return (thisRef as Bundle).getString(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A non-String value throws on the cast, and null is ignored.
        if (value != null)
            (thisRef as Bundle).putString(name, value as String)
    }
}
