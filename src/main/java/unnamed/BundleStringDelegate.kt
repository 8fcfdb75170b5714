package unnamed

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a String in the Bundle that owns the extension property, keyed like [BundleEnumDelegate];
 * an absent entry reads back as null, and assigning null removes it.
 */
class BundleStringDelegate(
    private val explicitName: String?,
    private val ownerName: String?,
) : ReadWriteProperty<Bundle, String?> {

    override fun getValue(thisRef: Bundle, property: KProperty<*>): String? =
        thisRef.getString(bundleKey(explicitName, ownerName, property))

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: String?) {
        val key = bundleKey(explicitName, ownerName, property)
        if (value == null) thisRef.remove(key) else thisRef.putString(key, value)
    }
}
