/*
 * Keeps a nullable Double property in a Bundle; provideDelegate derives the entry name once, and
 * later reads and writes use it.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of double value to bundle storage
 */
public class NullableDoubleBundleDelegate() : PropertyDelegate<Bundle, Double?> {
    /**
     * Set key or prefix before delegation, since provideDelegate copies them into name only once.
     */
    public var key: String? = null
    public var prefix: String? = null

    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): NullableDoubleBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    /**
     * containsKey tells a stored 0.0 apart from a missing entry, which reads as null.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): Double? =
        if (thisRef.containsKey(name)) thisRef.getDouble(name, 0.0) else null

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Double?) {
        if (value != null) thisRef.putDouble(name, value)
    }
}
