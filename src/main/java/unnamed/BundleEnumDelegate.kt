package unnamed

import android.os.Bundle
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps an enum value in the Bundle that owns the extension property, under the explicit key or,
 * without one, under "owner::property" (the naming of the other bundle delegates). The value is
 * stored as Serializable; an absent entry reads back as null, and assigning null removes it.
 */
class BundleEnumDelegate<E : Enum<E>>(
    private val explicitName: String?,
    private val ownerName: String?,
) : ReadWriteProperty<Bundle, E?> {

    override fun getValue(thisRef: Bundle, property: KProperty<*>): E? {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        return thisRef.getSerializable(bundleKey(explicitName, ownerName, property)) as E?
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: E?) {
        val key = bundleKey(explicitName, ownerName, property)
        if (value == null) thisRef.remove(key) else thisRef.putSerializable(key, value as Serializable)
    }
}

fun bundleKey(explicitName: String?, ownerName: String?, property: KProperty<*>): String =
    explicitName ?: if (ownerName != null) "$ownerName::${property.name}" else property.name
