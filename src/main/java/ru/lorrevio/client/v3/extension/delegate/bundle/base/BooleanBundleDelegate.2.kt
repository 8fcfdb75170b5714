package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of boolean value to bundle storage
 */
public class BooleanBundleDelegate(private val key: String?,
                                   private val prefix: String?,
                                   private val default: Boolean) : PropertyDelegate<Bundle, Boolean> {
    private lateinit var name: String

    /**
     * The key is fixed once, when the property is delegated: an explicit key wins, then the
     * prefix, then the canonical name of the owning class. For a property "flag" in class a.B with
     * no key or prefix the name is "a.B::flag".
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BooleanBundleDelegate = this.apply {
        name = key ?: (prefix
        ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)
            ?.let { cls -> cls + "::"+property.name } ?: property.name
    }

    /**
     * An absent key gives the default. A stored value is returned as is, so the false passed to
     * getBoolean is never used.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): Boolean =
        if (thisRef.containsKey(name)) thisRef.getBoolean(name, false) else null ?: default

    /**
     * Writes under the key chosen in provideDelegate, so that method must run before any access.
     */
    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Boolean) {
        thisRef.putBoolean(name, value)
    }
}
