package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a value of any type a Bundle can hold in the Bundle that owns the extension property, keyed
 * like [BundleEnumDelegate]; an absent entry reads back as [default], and assigning null removes it.
 */
class BundleProperty<T>(
    private val explicitName: String?,
    private val ownerName: String?,
    private val default: T? = null,
) : ReadWriteProperty<Bundle, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Bundle, property: KProperty<*>): T {
        val key = bundleKey(explicitName, ownerName, property)
        return (if (thisRef.containsKey(key)) thisRef.get(key) else default) as T
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T) {
        val key = bundleKey(explicitName, ownerName, property)
        if (value == null) thisRef.remove(key) else thisRef.putAll(bundleOf(key to value))
    }
}
