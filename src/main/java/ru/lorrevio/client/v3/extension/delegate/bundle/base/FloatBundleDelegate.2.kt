package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of float value to bundle storage
 */
public class FloatBundleDelegate() : PropertyDelegate<Bundle, Float> {
    /**
     * Set these before delegation. defaultValue is read on every access.
     */
    public var key: String? = null
    public var prefix: String? = null
    public var defaultValue: Float = 0.0F

    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): FloatBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    /**
     * An absent key yields defaultValue. The 0.0F passed to getFloat is never used.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): Float =
        if (thisRef.containsKey(name)) thisRef.getFloat(name, 0.0F) else null ?: defaultValue

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Float) {
        thisRef.putFloat(name, value)
    }
}
