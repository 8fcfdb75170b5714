package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Reads and writes one Int entry of the Bundle given as thisRef; transforms convert between the
 * property type and Int.
 */
class IntBundleDelegate : PropertyDelegate {
    /** Full bundle key; when set, it is used as is */
    var explicitKey: String? = null

    /** Key prefix; falls back to the canonical name of the property owner */
    var ownerName: String? = null

    lateinit var name: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntBundleDelegate {
        val keyPrefix = ownerName
            ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
        // Explicit key wins, then "prefix::property", then the bare property name.
        val key = explicitKey ?: keyPrefix?.let { "$it::${property.name}" } ?: property.name
        name = key
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = with(thisRef as Bundle) {
        // A missing key yields null rather than 0, so absence stays distinct from a stored zero.
        return readTransform(if (containsKey(name)) getInt(name, 0) else null)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?): Unit = with(thisRef as Bundle) {
        // Assigning null leaves the stored entry untouched.
        if (value == null) return

        val r = writeTransform(value)
        // A null transform result deletes the key instead of storing a default.
        if (r == null) remove(name) else putInt(name, r)
    }

    // MARK: - Init

    internal lateinit var writeTransform: (Any?) -> Int?
    internal lateinit var readTransform: (Int?) -> Any?
}
