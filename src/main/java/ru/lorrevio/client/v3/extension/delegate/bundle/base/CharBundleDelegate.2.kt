package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of char value to bundle storage
 */
public class CharBundleDelegate() : PropertyDelegate<Bundle, Char> {
    /**
     * Set these before delegation. The name is resolved once, while defaultValue is read on every
     * access.
     */
    public var key: String? = null
    public var prefix: String? = null
    public var defaultValue: Char = '\u0000'

    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): Char =
        if (thisRef.containsKey(name)) thisRef.getChar(name, '0') else null ?: defaultValue


    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Char) {
        thisRef.putChar(name, value)
    }
}
