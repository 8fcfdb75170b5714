/*
 * Maps a nullable Float property to a Bundle entry: provideDelegate names the entry, getValue
 * returns null when it is missing, and setValue ignores null.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of float value to bundle storage
 */
public class NullableFloatBundleDelegate() : PropertyDelegate<Bundle, Float?> {
    public var key: String? = null
    public var prefix: String? = null

    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): NullableFloatBundleDelegate = this.apply {
        // A prefix "p" on property ratio yields "p::ratio", while a key "ratio" yields "ratio"
        // with no separator.
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): Float? =
        if (thisRef.containsKey(name)) thisRef.getFloat(name, 0.0F) else null

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Float?) {
        // Null never removes an existing entry, so the old float keeps being read.
        if (value != null) thisRef.putFloat(name, value)
    }
}
