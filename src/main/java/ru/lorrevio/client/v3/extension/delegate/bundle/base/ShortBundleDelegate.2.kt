package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of Short value to bundle storage
 */
public class ShortBundleDelegate() : PropertyDelegate<Bundle, Short> {
    /**
     * Set these before delegation. defaultValue is read again on every access.
     */
    public var key: String? = null
    public var prefix: String? = null
    public var defaultValue: Short = 0
    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ShortBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    /**
     * An absent key yields defaultValue. The 0 passed to getShort never applies, because presence
     * is checked first.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): Short =
        if (thisRef.containsKey(name)) thisRef.getShort(name, 0) else null ?: defaultValue

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Short) {
        thisRef.putShort(name, value)
    }
}
