/*
 * Stores a nullable Boolean property in a Bundle under a key fixed once by provideDelegate, which
 * must run before getValue or setValue read the lateinit name.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of boolean value to bundle storage. Nullable save. Nullable return value.
 */
public class NullableBooleanBundleDelegate(private val key: String?, private val prefix: String?) : PropertyDelegate<Bundle, Boolean?> {
    private lateinit var name: String

    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): NullableBooleanBundleDelegate = this.apply {
        // An explicit key is used as is; otherwise prefix or the owner's canonical name is joined
        // with "::", so property flag in com.example.Foo gives "com.example.Foo::flag".
        name = key ?: (prefix ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::" + property.name } ?: property.name
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): Boolean? =
        if (thisRef.containsKey(name)) thisRef.getBoolean(name, false) else null

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Boolean?) {
        if (value != null) thisRef.putBoolean(name, value)
    }
}
