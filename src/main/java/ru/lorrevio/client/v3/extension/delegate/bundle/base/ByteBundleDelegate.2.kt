package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of byte value to bundle storage
 */
public class ByteBundleDelegate() : PropertyDelegate<Bundle, Byte> {
    /**
     * These settings are read only in provideDelegate, so set them before delegation. Changing
     * defaultValue later still affects reads.
     */
    public var key: String? = null
    public var prefix: String? = null
    public var defaultValue: Byte = 0
    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ByteBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    /**
     * An absent key gives defaultValue. The 0 passed to getByte never takes effect, because
     * presence is checked first.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): Byte =
        if (thisRef.containsKey(name)) thisRef.getByte(name, 0) else null ?: defaultValue

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Byte) {
        thisRef.putByte(name, value)
    }
}
