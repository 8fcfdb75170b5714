/*
 * Stores a nullable Byte property in a Bundle under a key built once in provideDelegate, reading
 * null when the entry is absent and writing nothing for null.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of byte value to bundle storage
 */
public class NullableByteBundleDelegate() : PropertyDelegate<Bundle, Byte?> {
    /**
     * Key and prefix are read only by provideDelegate, so changing them afterwards does not move
     * the stored entry.
     */
    public var key: String? = null
    public var prefix: String? = null

    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): NullableByteBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): Byte? =
        if (thisRef.containsKey(name)) thisRef.getByte(name, 0) else null

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Byte?) {
        // Assigning null leaves any earlier byte in place.
        if (value != null) thisRef.putByte(name, value)
    }
}
