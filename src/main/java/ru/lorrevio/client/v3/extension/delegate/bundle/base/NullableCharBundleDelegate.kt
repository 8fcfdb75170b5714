/*
 * Keeps a nullable Char property in a Bundle entry; getValue and setValue both rely on the name
 * that provideDelegate fixes from key, prefix or owner class.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of char value to bundle storage
 */
public class NullableCharBundleDelegate() : PropertyDelegate<Bundle, Char?> {
    public var key: String? = null
    public var prefix: String? = null

    private lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): NullableCharBundleDelegate = this.apply {
        // With neither key nor prefix, and an owner that is not a KClass or has no canonical name,
        // the bare property name becomes the key.
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): Char? =
        if (thisRef.containsKey(name)) thisRef.getChar(name, '0') else null

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Char?) {
        if (value != null) thisRef.putChar(name, value)
    }
}
