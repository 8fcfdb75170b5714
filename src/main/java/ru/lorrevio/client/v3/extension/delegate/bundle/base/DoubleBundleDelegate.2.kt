package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of double value to bundle storage
 */
public class DoubleBundleDelegate() : PropertyDelegate<Bundle, Double> {
    /**
     * Set these before delegation. Only defaultValue is still consulted afterwards, on every read.
     */
    public var key: String? = null
    public var prefix: String? = null
    public var defaultValue: Double = 0.0

    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): DoubleBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    /**
     * An absent key yields defaultValue. The 0.0 argument never applies, because presence is
     * checked first.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): Double =
        if (thisRef.containsKey(name)) thisRef.getDouble(name, 0.0) else null ?: defaultValue

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Double) {
        thisRef.putDouble(name, value)
    }
}
