package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of boolean value to bundle storage
 *
 * Reads and writes one Boolean entry of the Bundle given as thisRef; transforms convert between
 * the property type [T] and Boolean.
 */
class BooleanBundleDelegate<T> : PropertyDelegate<Bundle, T> {
    /** Full bundle key; when set, it is used as is */
    var explicitKey: String? = null

    /** Key prefix; falls back to the canonical name of the property owner */
    var ownerName: String? = null

    lateinit var name: String

    /**
     * The key is fixed once, when the property is delegated: an explicit key wins, then the
     * prefix, then the canonical name of the owning class. For a property "flag" in class a.B with
     * no key or prefix the name is "a.B::flag".
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BooleanBundleDelegate<T> {
        val keyPrefix = ownerName
            ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
        // Explicit key wins, then "prefix::property", then the bare property name.
        val key = explicitKey ?: keyPrefix?.let { "$it::${property.name}" } ?: property.name
        name = key
        return this
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): T = with(thisRef) {
        // A missing key yields null rather than false, so absence stays distinct from a stored
        // false.
        return readTransform(if (containsKey(name)) getBoolean(name, false) else null)
    }

    /**
     * Writes under the key chosen in provideDelegate, so that method must run before any access.
     */
    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T): Unit = with(thisRef) {
        // Assigning null leaves the stored entry untouched.
        if (value == null) return

        val r = writeTransform(value)
        // A null transform result deletes the key instead of storing a default.
        if (r == null) remove(name) else putBoolean(name, r)
    }

    // MARK: - Init

    internal lateinit var writeTransform: (T) -> Boolean?
    internal lateinit var readTransform: (Boolean?) -> T
}

/**
 * Delegated property for delegation of boolean value to bundle storage, with Boolean itself as the
 * property type.
 *
 * An absent key gives the default. A stored value is returned as is, so the false passed to
 * getBoolean is never used.
 */
fun BooleanBundleDelegate(key: String?, prefix: String?, default: Boolean): BooleanBundleDelegate<Boolean> =
    BooleanBundleDelegate<Boolean>().apply {
        explicitKey = key
        ownerName = prefix
        // An absent key gives default; a stored value is returned as is.
        readTransform = { it ?: default }
        writeTransform = { it }
    }
