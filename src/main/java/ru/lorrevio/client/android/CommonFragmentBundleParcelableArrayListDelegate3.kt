/*
 * Exposes an ArrayList of Variant stored in a Bundle as a delegated property; provideDelegate
 * fixes the Bundle key, and getValue and setValue then read and write that entry.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CommonFragmentBundleParcelableArrayListDelegate3(
    private val key: String?,
    private val prefix: String?
) : PropertyDelegate<Bundle, ArrayList<Variant>?> {

    private lateinit var name: String

    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): PropertyDelegate<Bundle, ArrayList<Variant>?> {
        var prefix = this@CommonFragmentBundleParcelableArrayListDelegate3.prefix
        // The owner class is consulted only when neither key nor prefix was given; an anonymous or
        // local owner has no canonical name, so the key falls back to the bare property name.
        if (key == null && prefix == null) {
            val owner = (property as? CallableReference)?.owner
            if (owner is KClass<*>) {
                prefix = owner.java.canonicalName
            }
        }

        name = key ?: if (prefix != null) "$prefix::${property.name}" else property.name
        return this
    }

    override operator fun getValue(thisRef: Bundle, property: KProperty<*>): ArrayList<Variant>? =
        BundleCompat.getParcelableArrayList(
            thisRef,
            name,
            Variant::class.java
        )

    override operator fun setValue(thisRef: Bundle, property: KProperty<*>, value: ArrayList<Variant>?) {
        // Assigning null writes nothing, so an earlier entry under the key stays in the Bundle.
        if (value != null) thisRef.putParcelableArrayList(name, value)
    }
}
