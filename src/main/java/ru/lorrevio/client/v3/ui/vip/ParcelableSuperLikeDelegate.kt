/*
 * Bundle-backed delegate for an optional SuperLikeRedirection: provideDelegate settles the key
 * when the delegated property is declared, getValue reads the Parcelable back or returns null, and
 * setValue stores only non-null values.
 */
package ru.lorrevio.client.v3.ui.vip

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.superlike.SuperLikeRedirection

class ParcelableSuperLikeDelegate(
    private val key: String? = null,
    private val prefix: String? = null
) : PropertyDelegate<Bundle, SuperLikeRedirection?> {
    private lateinit var name: String

    /**
     * With no key or prefix, a property q owned by a class whose canonical name is a.B gets the
     * key "a.B::q"; if the owner is not a KClass, the key is just "q".
     */
    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): PropertyDelegate<Bundle, SuperLikeRedirection?> {
        // Без явного ключа используется имя владельца свойства
        name = this.key ?: this.prefix?.let { "$it::${prop.name}" }
            ?: ((prop as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName?.let { "$it::${prop.name}" }
            ?: prop.name
        return this
    }

    override fun getValue(
        thisRef: Bundle,
        property: KProperty<*>
    ): SuperLikeRedirection? {
        return BundleCompat.getParcelable(thisRef, name, SuperLikeRedirection::class.java)
    }

    override fun setValue(
        thisRef: Bundle,
        property: KProperty<*>,
        value: SuperLikeRedirection?
    ) {
        // Passing null leaves the bundle unchanged rather than removing the entry.
        value?.let { thisRef.putParcelable(name, it) }
    }
}
