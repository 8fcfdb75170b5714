/*
 * Backs a nullable Long property with a Bundle entry whose name is resolved once in
 * provideDelegate, from the constructor's key or prefix or from the owner class.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of long value to bundle storage
 */
public class NullableLongBundleDelegate(private val key: String?, private val prefix: String?) : PropertyDelegate<Bundle, Long?> {
    /**
     * Accessing the delegate before provideDelegate assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): NullableLongBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): Long? =
        if (thisRef.containsKey(name)) thisRef.getLong(name, 0) else null

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Long?) {
        // A null value is skipped, so the previous long, if any, stays in the bundle.
        if (value != null) thisRef.putLong(name, value)
    }
}
