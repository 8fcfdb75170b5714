package unnamed

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps an Int in the Bundle that owns the extension property, keyed like [BundleEnumDelegate];
 * an absent entry reads back as [default].
 */
class BundleInt(
    private val explicitName: String? = null,
    private val ownerName: String? = null,
    private val default: Int,
) : ReadWriteProperty<Bundle, Int> {

    override fun getValue(thisRef: Bundle, property: KProperty<*>): Int =
        thisRef.getInt(bundleKey(explicitName, ownerName, property), default)

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Int) =
        thisRef.putInt(bundleKey(explicitName, ownerName, property), value)
}
