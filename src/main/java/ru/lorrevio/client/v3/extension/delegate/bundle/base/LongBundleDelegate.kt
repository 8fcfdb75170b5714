package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of long value to bundle storage
 *
 * Reads and writes one Long entry of the Bundle given as thisRef; transforms convert between the
 * property type [T] and Long.
 */
class LongBundleDelegate<T> : PropertyDelegate<Bundle, T> {
    /** Full bundle key; when set, it is used as is */
    var explicitKey: String? = null

    /** Key prefix; falls back to the canonical name of the property owner */
    var ownerName: String? = null

    lateinit var name: String

    /**
     * Key priority is an explicit key, then the prefix, then the owner's canonical name. With no
     * key or prefix, property "id" in a.B maps to "a.B::id".
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): LongBundleDelegate<T> {
        val keyPrefix = ownerName
            ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
        // Explicit key wins, then "prefix::property", then the bare property name.
        val key = explicitKey ?: keyPrefix?.let { "$it::${property.name}" } ?: property.name
        name = key
        return this
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): T = with(thisRef) {
        // A missing key yields null rather than 0L, so absence stays distinct from a stored zero.
        return readTransform(if (containsKey(name)) getLong(name, 0L) else null)
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T): Unit = with(thisRef) {
        // Assigning null leaves the stored entry untouched.
        if (value == null) return

        val r = writeTransform(value)
        // A null transform result deletes the key instead of storing a default.
        if (r == null) remove(name) else putLong(name, r)
    }

    // MARK: - Init

    internal lateinit var writeTransform: (T) -> Long?
    internal lateinit var readTransform: (Long?) -> T
}

/**
 * Delegated property for delegation of long value to bundle storage, with Long itself as the
 * property type.
 *
 * An absent key gives the constructor default. A stored value is returned unchanged, so the 0
 * argument never applies.
 */
fun LongBundleDelegate(key: String?, prefix: String?, default: Long): LongBundleDelegate<Long> =
    LongBundleDelegate<Long>().apply {
        explicitKey = key
        ownerName = prefix
        // An absent key gives default; a stored value is returned as is.
        readTransform = { it ?: default }
        writeTransform = { it }
    }
