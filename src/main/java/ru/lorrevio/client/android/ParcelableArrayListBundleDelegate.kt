/*
 * Lets a Bundle hold a list of nested Bundles as a delegated property, with the key fixed once in
 * provideDelegate and used by every later read and write.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableArrayListBundleDelegate(
    private val key: String?,
    private val prefix: String?
) : PropertyDelegate<Bundle, ArrayList<Bundle>?> {

    private lateinit var name: String

    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): PropertyDelegate<Bundle, ArrayList<Bundle>?> {
        // The local copy shadows the constructor field, hence the qualified this; the owner class
        // name below may replace it without changing the field.
        var prefix = this@ParcelableArrayListBundleDelegate.prefix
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
     * Returns null when nothing is stored under the key.
     */
    override operator fun getValue(thisRef: Bundle, property: KProperty<*>): ArrayList<Bundle>? =
        BundleCompat.getParcelableArrayList(
            thisRef,
            name,
            Bundle::class.java
        )

    override operator fun setValue(thisRef: Bundle, property: KProperty<*>, value: ArrayList<Bundle>?) {
        if (value != null) thisRef.putParcelableArrayList(name, value)
    }
}
