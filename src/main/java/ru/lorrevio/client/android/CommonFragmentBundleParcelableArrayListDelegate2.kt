/*
 * Backs a Bundle extension property with an ArrayList of Variant. The value is read and written
 * under a key that provideDelegate computes once, from the constructor arguments or from the
 * owning class and the property name.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CommonFragmentBundleParcelableArrayListDelegate2(
    private val key: String?,
    private val prefix: String?
) : PropertyDelegate<Bundle, ArrayList<Variant>?> {

    /**
     * Set only in provideDelegate, so getValue or setValue before that throws; sharing one
     * instance between two properties keeps only the last computed key.
     */
    private lateinit var name: String

    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): PropertyDelegate<Bundle, ArrayList<Variant>?> {
        var prefix = this@CommonFragmentBundleParcelableArrayListDelegate2.prefix
        if (key == null && prefix == null) {
            val owner = (property as? CallableReference)?.owner
            if (owner is KClass<*>) {
                prefix = owner.java.canonicalName
            }
        }

        // An explicit key wins unchanged; with no key and no prefix, property items of class
        // a.b.Host gets the key "a.b.Host::items".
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
        if (value != null) thisRef.putParcelableArrayList(name, value)
    }
}
