package ru.lorrevio.client.v3.extension.delegate.intent.base

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Resolves the extra key: the explicit name if set, otherwise "owner::property"
 * (owner taken from [ownerClassName] or the property's declaring class), otherwise the property name.
 */
internal inline fun provideDelegate(
    explicitName: String?,
    ownerClassName: String?,
    property: KProperty<*>,
    block: (String) -> Unit
) {
    // Only a KClass owner yields a prefix; a file-level owner falls through to the bare property
    // name, so top-level properties with the same name share one key.
    val nameResource = explicitName
        ?: (ownerClassName ?: (property as? CallableReference)?.owner?.let {
            // canonicalName is null for local and anonymous classes, which also drops the owner
            // prefix.
            when (it) {
                is KClass<*> -> it.java.canonicalName
                else -> null
            }
        })
            ?.let { owner: String -> "$owner::${property.name}" }
        ?: property.name

    // Runs once per delegated property, before any get or set reads the key.
    block(nameResource)
}
