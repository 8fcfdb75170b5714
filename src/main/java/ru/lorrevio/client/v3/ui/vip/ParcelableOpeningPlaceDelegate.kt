/*
 * Stores a VipOpeningPlace in a Bundle through delegated property syntax. provideDelegate fixes
 * the bundle key once, when the property is declared, and getValue and setValue then read and
 * write the Parcelable under that key.
 */
package ru.lorrevio.client.v3.ui.vip

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableOpeningPlaceDelegate(
    private val key: String? = null,
    private val prefix: String? = null,
    private val defaultValue: VipOpeningPlace
) : PropertyDelegate<Bundle, VipOpeningPlace> {
    private lateinit var name: String

    /**
     * Key precedence is the explicit key, then prefix::property, then the owning class's canonical
     * name::property, then the bare property name; with prefix "vip" and property bndlOpenedFrom
     * the key is "vip::bndlOpenedFrom".
     */
    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): PropertyDelegate<Bundle, VipOpeningPlace> {
        // Без явного ключа используется имя владельца свойства
        name = this.key ?: this.prefix?.let { "$it::${prop.name}" }
            ?: ((prop as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName?.let { "$it::${prop.name}" }
            ?: prop.name
        return this
    }

    override fun getValue(
        thisRef: Bundle,
        property: KProperty<*>
    ): VipOpeningPlace {
        // A missing entry yields defaultValue, so a reader never sees null.
        return BundleCompat.getParcelable(thisRef, name, VipOpeningPlace::class.java)
            ?: defaultValue
    }

    override fun setValue(
        thisRef: Bundle,
        property: KProperty<*>,
        value: VipOpeningPlace
    ) {
        thisRef.putParcelable(name, value)
    }
}
