/*
 * Stores a nullable Int property in a Bundle under a name that provideDelegate computes from the
 * constructor's key and prefix before any access.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of int value to bundle storage. Nullable delegate
 */
public class NullableIntBundleDelegate(private val key: String?, private val prefix: String?) : PropertyDelegate<Bundle, Int?> {
    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): NullableIntBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    /**
     * An absent entry gives null rather than 0, so callers can tell unset from zero; a stored 0
     * reads back as 0.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): Int? =
        if (thisRef.containsKey(name)) thisRef.getInt(name, 0) else null

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Int?) {
        // Null writes are dropped.
        if (value != null) thisRef.putInt(name, value)
    }
}
