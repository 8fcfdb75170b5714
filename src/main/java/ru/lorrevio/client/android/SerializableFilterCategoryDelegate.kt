/*
 * Keeps a FilterCategory in a Bundle as a serialized value behind a delegated property. The key is
 * chosen once in provideDelegate from the explicit key, a prefix, or the owner's canonical class
 * name plus the property name.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory

class SerializableFilterCategoryDelegate(
    private val key: String?,
    private val prefix: String?
) : PropertyDelegate<Bundle, FilterCategory?> {

    private lateinit var name: String

    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): PropertyDelegate<Bundle, FilterCategory?> {
        var prefix = this@SerializableFilterCategoryDelegate.prefix
        if (key == null && prefix == null) {
            val owner = (property as? CallableReference)?.owner
            if (owner is KClass<*>) {
                prefix = owner.java.canonicalName
            }
        }

        name = key ?: if (prefix != null) "$prefix::${property.name}" else property.name
        return this
    }

    /**
     * Read through BundleCompat with the FilterCategory class; yields null when the key is absent.
     */
    override operator fun getValue(thisRef: Bundle, property: KProperty<*>): FilterCategory? =
        BundleCompat.getSerializable(
            thisRef,
            name,
            FilterCategory::class.java
        )

    override operator fun setValue(thisRef: Bundle, property: KProperty<*>, value: FilterCategory?) {
        // Skipped for null, so a stored category cannot be cleared through this property.
        if (value != null) thisRef.putSerializable(name, value)
    }
}
