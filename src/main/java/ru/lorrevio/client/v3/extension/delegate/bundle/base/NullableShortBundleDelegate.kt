/*
 * Stores a nullable Short property in a Bundle; key and prefix are settable fields that
 * provideDelegate reads once to fix the entry name.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of short value to bundle storage
 */
public class NullableShortBundleDelegate() : PropertyDelegate<Bundle, Short?> {
    public var key: String? = null
    public var prefix: String? = null

    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): NullableShortBundleDelegate = this.apply {
        // The owner lookup only succeeds when property is a CallableReference whose owner is a
        // KClass, so a member size of com.example.Foo gives "com.example.Foo::size".
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): Short? =
        if (thisRef.containsKey(name)) thisRef.getShort(name, 0) else null

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Short?) {
        // Null leaves storage untouched.
        if (value != null) thisRef.putShort(name, value)
    }
}
