package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of int value to bundle storage
 */
public class IntBundleDelegate(private val key: String?,
                               private val prefix: String?,
                               private val default: Int) : PropertyDelegate<Bundle, Int> {
    private lateinit var name: String

    /**
     * Resolves the bundle key once: an explicit key, then the prefix, then the owning class's
     * canonical name plus "::" and the property name. With none of these, the bare property name
     * is used.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    /**
     * An absent key gives the constructor default. A stored 0 is returned, not the default.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): Int =
        if (thisRef.containsKey(name)) thisRef.getInt(name, 0) else null ?: default

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Int) {
        thisRef.putInt(name, value)
    }
}
