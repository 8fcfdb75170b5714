/*
 * Keeps a CascadeField in an Android Bundle and works as a property delegate whose receiver is
 * that Bundle. Kotlin calls provideDelegate once to fix the key. Every later read of the property
 * goes through getValue with that key, and every write goes through setValue.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.jvm.internal.CallableReference
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.cascade.CascadeField

class SerializableCascadeFieldDelegate(
    private val explicitKey: String?,
    private val keyPrefix: String?
): PropertyDelegate<Any?, Any?> {

    /**
     * The key shared by getValue and setValue. It stays uninitialized until provideDelegate runs,
     * so an earlier access throws.
     */
    private lateinit var name: String

    /**
     * For example, explicitKey null, keyPrefix "args" and property "field" give "args::field". A
     * non-null explicitKey is used as it is, even when a prefix is given.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableCascadeFieldDelegate {
        // Without an explicit key: "<prefix or owner class>::<property>", or just the property name
        name = explicitKey ?: (keyPrefix ?: (property as? CallableReference)?.owner?.run { (this as? KClass<*>)?.java?.canonicalName })?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): CascadeField? {
        return BundleCompat.getSerializable<CascadeField>(
            thisRef as Bundle,
            name,
            CascadeField::class.java
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null does nothing, so any entry already stored under the key stays in place.
        value?.let {
            (thisRef as Bundle).putSerializable(name, value as Serializable)
        }
    }
}
