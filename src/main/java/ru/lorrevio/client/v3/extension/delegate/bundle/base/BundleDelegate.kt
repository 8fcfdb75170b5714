/*
 * Keeps a nested Bundle inside a receiving Bundle as a delegated property, under a key fixed once
 * by provideDelegate. Both getValue and setValue read the lateinit key, so provideDelegate has to
 * run first, or access throws UninitializedPropertyAccessException.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class BundleDelegate(
    val explicitName: String?,
    val ownerName: String?
) : PropertyDelegate<Any?, Any?> {
    lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BundleDelegate {
        var safeName = explicitName
        var safeOwner = ownerName

        if (safeName == null) {
            if (safeOwner == null) {
                // With no explicit name, the owner class's canonical name becomes a prefix, as in
                // "com.example.Args::token"; if the owner is not a KClass or has no canonical
                // name, the key is just "token".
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
        // The receiver must be a Bundle, or the cast throws ClassCastException.
        return (thisRef as Bundle).getBundle(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null assignments store nothing, so an earlier entry survives.
        if (value != null)
            (thisRef as Bundle).putBundle(name, value as Bundle)
    }
}
