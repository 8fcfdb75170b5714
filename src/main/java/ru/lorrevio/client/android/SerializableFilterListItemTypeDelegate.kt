/*
 * Gives a property backed by a Bundle entry that holds a FilterListItem.Type. provideDelegate
 * derives the key, and the get and set paths reuse it against the Bundle passed as thisRef.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.jvm.internal.CallableReference
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterListItem

class SerializableFilterListItemTypeDelegate(
    private val explicitKey: String?,
    private val keyPrefix: String?
): PropertyDelegate<Any?, Any?> {

    /**
     * Lateinit key. It must be set by provideDelegate before any get or set, or access throws.
     */
    private lateinit var name: String

    /**
     * Suppose both keys are null and the property belongs to a class. The key is then the class's
     * canonical name, then "::", then the property name. When the owner is not a KClass, the key
     * is just the property name.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableFilterListItemTypeDelegate {
        // Without an explicit key: "<prefix or owner class>::<property>", or just the property name
        name = explicitKey ?: (keyPrefix ?: (property as? CallableReference)?.owner?.run { (this as? KClass<*>)?.java?.canonicalName })?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): FilterListItem.Type? {
        // A missing key returns null, and the cast requires thisRef to be a Bundle.
        return BundleCompat.getSerializable<FilterListItem.Type>(
            thisRef as Bundle,
            name,
            FilterListItem.Type::class.java
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null value is skipped and leaves any old entry untouched.
        value?.let {
            (thisRef as Bundle).putSerializable(name, value as java.io.Serializable)
        }
    }
}
