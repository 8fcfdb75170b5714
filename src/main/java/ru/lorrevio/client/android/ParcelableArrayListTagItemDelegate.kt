/*
 * Backs a Bundle property holding an ArrayList of TagItem; provideDelegate derives the key, then
 * getValue and setValue use it for every access.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.tags.compose.TagItem

class ParcelableArrayListTagItemDelegate(
    private val key: String?,
    private val prefix: String?
) : PropertyDelegate<Bundle, ArrayList<TagItem>?> {

    private lateinit var name: String

    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): PropertyDelegate<Bundle, ArrayList<TagItem>?> {
        var prefix = this@ParcelableArrayListTagItemDelegate.prefix
        // A prefix given without a key skips this lookup, so the key becomes "prefix::name" with
        // no class name.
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
     * Reads through BundleCompat with the element class, returning null if the key is absent.
     */
    override operator fun getValue(thisRef: Bundle, property: KProperty<*>): ArrayList<TagItem>? =
        BundleCompat.getParcelableArrayList(
            thisRef,
            name,
            TagItem::class.java
        )

    /**
     * A null assignment leaves any stored list in place, so a later read still returns it.
     */
    override operator fun setValue(thisRef: Bundle, property: KProperty<*>, value: ArrayList<TagItem>?) {
        if (value != null) thisRef.putParcelableArrayList(name, value)
    }
}
