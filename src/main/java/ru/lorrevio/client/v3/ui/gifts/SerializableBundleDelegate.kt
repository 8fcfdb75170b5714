/*
 * Acts as a property delegate that keeps an optional SalesCaller in a Bundle as a Serializable,
 * under a key fixed once in provideDelegate. As with the parcelable delegate, provideDelegate must
 * run before getValue or setValue. Unlike that delegate, it has no default: a missing entry reads
 * as null, and null is never written.
 */
package ru.lorrevio.client.v3.ui.gifts

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class SerializableBundleDelegate(
        private val customName: String? = null,
        private val namePrefix: String? = null
) : PropertyDelegate<Bundle, SalesCaller?> {

    // Key: explicit name, else "<prefix or owner class>::<property>", else the bare property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableBundleDelegate {
        // A customName wins outright; otherwise the prefix, or the owner class's canonical name,
        // joins the property name with "::", and the bare property name is the last fallback.
        this.name = customName
                ?: namePrefix?.plus("::${property.name}")
                ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName?.plus("::${property.name}")
                        ?: property.name
        return this
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): SalesCaller? {
        // Returns null for a missing key or a value that is not a SalesCaller.
        return BundleCompat.getSerializable(thisRef, name, SalesCaller::class.java)
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: SalesCaller?) {
        // Setting null writes nothing, so a value stored earlier under this key stays in the
        // bundle.
        if (value != null) {
            thisRef.putSerializable(name, value)
        }
    }

    private lateinit var name: String
}
