package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of int value to bundle storage
 *
 * Reads and writes one Int entry of the Bundle given as thisRef; transforms convert between the
 * property type [T] and Int.
 */
class IntBundleDelegate<T> : PropertyDelegate<Bundle, T> {
    /** Full bundle key; when set, it is used as is */
    var explicitKey: String? = null

    /** Key prefix; falls back to the canonical name of the property owner */
    var ownerName: String? = null

    lateinit var name: String

    /**
     * Resolves the bundle key once: an explicit key, then the prefix, then the owning class's
     * canonical name plus "::" and the property name. With none of these, the bare property name
     * is used.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntBundleDelegate<T> {
        val keyPrefix = ownerName
            ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
        // Explicit key wins, then "prefix::property", then the bare property name.
        val key = explicitKey ?: keyPrefix?.let { "$it::${property.name}" } ?: property.name
        name = key
        return this
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): T = with(thisRef) {
        // A missing key yields null rather than 0, so absence stays distinct from a stored zero.
        return readTransform(if (containsKey(name)) getInt(name, 0) else null)
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T): Unit = with(thisRef) {
        // Assigning null leaves the stored entry untouched.
        if (value == null) return

        val r = writeTransform(value)
        // A null transform result deletes the key instead of storing a default.
        if (r == null) remove(name) else putInt(name, r)
    }

    // MARK: - Init

    internal lateinit var writeTransform: (T) -> Int?
    internal lateinit var readTransform: (Int?) -> T
}

/**
 * Delegated property for delegation of int value to bundle storage, with Int itself as the
 * property type.
 *
 * An absent key gives the constructor default. A stored 0 is returned, not the default.
 */
fun IntBundleDelegate(key: String?, prefix: String?, default: Int): IntBundleDelegate<Int> =
    IntBundleDelegate<Int>().apply {
        explicitKey = key
        ownerName = prefix
        // An absent key gives default; a stored value is returned as is.
        readTransform = { it ?: default }
        writeTransform = { it }
    }
