package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of long value to bundle storage
 */
public class LongBundleDelegate(private val key: String?,
                                private val prefix: String?,
                                private val default: Long) : PropertyDelegate<Bundle, Long> {
    private lateinit var name: String

    /**
     * Key priority is an explicit key, then the prefix, then the owner's canonical name. With no
     * key or prefix, property "id" in a.B maps to "a.B::id".
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): LongBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    /**
     * An absent key gives the constructor default. A stored value is returned unchanged, so the 0
     * argument never applies.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): Long =
        if (thisRef.containsKey(name)) thisRef.getLong(name, 0) else null ?: default

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Long) {
        thisRef.putLong(name, value)
    }
}
