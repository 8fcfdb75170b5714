package unnamed

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a Boolean in the Bundle that owns the extension property, keyed like [BundleEnumDelegate];
 * an absent entry reads back as [default].
 */
class BundleBoolean(
    private val explicitName: String? = null,
    private val ownerName: String? = null,
    private val default: Boolean,
) : ReadWriteProperty<Bundle, Boolean> {

    override fun getValue(thisRef: Bundle, property: KProperty<*>): Boolean =
        thisRef.getBoolean(bundleKey(explicitName, ownerName, property), default)

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Boolean) =
        thisRef.putBoolean(bundleKey(explicitName, ownerName, property), value)
}
