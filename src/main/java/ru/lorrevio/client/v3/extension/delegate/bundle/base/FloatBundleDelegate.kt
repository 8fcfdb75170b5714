package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegated property for delegation of float value to bundle storage
 *
 * Reads and writes one Float entry of the Bundle given as thisRef; transforms convert between the
 * property type [T] and Float.
 */
class FloatBundleDelegate<T> : PropertyDelegate<Bundle, T> {
    /** Full bundle key; when set, it is used as is */
    var explicitKey: String? = null

    /** Key prefix; falls back to the canonical name of the property owner */
    var ownerName: String? = null

    lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): FloatBundleDelegate<T> {
        val keyPrefix = ownerName
            ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
        // Explicit key wins, then "prefix::property", then the bare property name.
        val key = explicitKey ?: keyPrefix?.let { "$it::${property.name}" } ?: property.name
        name = key
        return this
    }

    override fun getValue(thisRef: Bundle, property: KProperty<*>): T = with(thisRef) {
        // A missing key yields null rather than 0.0f, so absence stays distinct from a stored
        // zero.
        return readTransform(if (containsKey(name)) getFloat(name, 0.0f) else null)
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T): Unit = with(thisRef) {
        // Assigning null leaves the stored entry untouched.
        if (value == null) return

        val r = writeTransform(value)
        // A null transform result deletes the key instead of storing a default.
        if (r == null) remove(name) else putFloat(name, r)
    }

    // MARK: - Init

    internal lateinit var writeTransform: (T) -> Float?
    internal lateinit var readTransform: (Float?) -> T
}

/**
 * Delegated property for delegation of float value to bundle storage, with Float itself as the
 * property type.
 *
 * An absent key yields defaultValue. The 0.0F passed to getFloat is never used.
 */
fun FloatBundleDelegate(key: String?, prefix: String?, defaultValue: Float): FloatBundleDelegate<Float> =
    FloatBundleDelegate<Float>().apply {
        explicitKey = key
        ownerName = prefix
        // An absent key gives defaultValue; a stored value is returned as is.
        readTransform = { it ?: defaultValue }
        writeTransform = { it }
    }
