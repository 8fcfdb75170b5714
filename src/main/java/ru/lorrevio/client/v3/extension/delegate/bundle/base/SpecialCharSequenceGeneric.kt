package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * A property delegate that stores a char sequence value in a Bundle.
 */
class SpecialCharSequenceGeneric : PropertyDelegate<Any?, Any?> {

    /**
     * A fully-qualified key of bundle entry.
     * If not specified, the key will be the owner's qualified name and the property name
     * when the owner is a class, or the unqualified property name otherwise.
     */
    private lateinit var name: String

    /**
     * Custom bundle key qualified name. If not specified, the key will be property fqn name.
     */
    var qualifiedName: String? = null

    /**
     * Custom owner binding name.
     * Overrides the actual owner's qualified name.
     */
    var ownerName: String? = null

    /**
     * Conversion function that accepts the stored char sequence (may be `null`)
     * and returns the property value.
     */
    internal lateinit var fromBundle: (CharSequence?) -> Any?

    /**
     * Conversion function that accepts a value to be stored and returns the char sequence to put.
     */
    internal lateinit var toBundle: (Any) -> CharSequence?

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SpecialCharSequenceGeneric {
        // The key is fixed once here, when the delegate is bound, so qualifiedName and ownerName
        // must be set before binding. Example: property "title" in class a.B gives key
        // "a.B::title".
        name = qualifiedName ?: buildString {
            (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)
                ?.java?.canonicalName)
                ?.let { append(it).append("::") }
            // Without an owner name the key is the bare property name, so same-named properties of
            // different owners share one entry.
            append(property.name)
        }

        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Throws ClassCastException unless the delegated property lives on a Bundle. A missing key
        // passes null to fromBundle.
        return fromBundle((thisRef as Bundle).getCharSequence(name))
    }

    /**
     * Assigning null leaves any earlier value under the key in place, so a property cannot be
     * cleared through this setter.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null values are not stored
        value?.let {
            (thisRef as Bundle).putCharSequence(name, toBundle(it))
        }
    }
}
