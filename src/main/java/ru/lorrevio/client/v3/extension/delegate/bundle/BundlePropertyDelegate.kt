package ru.lorrevio.client.v3.extension.delegate.bundle

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * A property delegate which converts a bundle property value to [R], then converts [R] to [T] and do the opposite
 * for writing.
 *
 * @param R an intermediate type between [T] and this [Bundle] in order to eliminate casts.
 * @param T actual type of the property.
 */
inline fun <R, T> Generic(
    key: String?,
    className: String?,
    noinline reader: (R?) -> T,
    noinline writer: (T) -> R,
    crossinline getter: Bundle.(String) -> R?,
    crossinline putter: Bundle.(String, R) -> Unit,
): PropertyDelegate<Bundle, T> = object : PropertyDelegate<Bundle, T> {

    /**
     * Canonical name for the property inside of the extra holder. Useful to avoid potential property
     * collision inside of storage without weird naming.
     */
    lateinit var name: String

    // Runs once, when the delegated property is declared, so the key is fixed before any read or
    // write. With no key, a property "id" in class a.B gets the key "a.B::id".
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): PropertyDelegate<Bundle, T> {
        // An explicit key wins; otherwise the declaring class name prefixes the property name
        name = key
            ?: (className ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        // Returns the same object, which now holds the resolved name for later reads and writes.
        return this
    }

    // When the key is absent, reader receives null and must turn it into a T.
    override fun getValue(thisRef: Bundle, property: KProperty<*>): T =
        reader(getter(thisRef, name))

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T) {
        // A null value writes nothing, so the bundle keeps whatever was stored under the key
        // before.
        if (value != null) {
            putter(thisRef, name, writer(value))
        }
    }
}
