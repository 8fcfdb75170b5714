package unnamed

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a Double extra in the Intent that owns the extension property, keyed like
 * [BundleEnumDelegate]; an absent extra reads back as null, and assigning null removes it.
 */
class DoubleIntentExtra(
    private val explicitName: String?,
    private val ownerName: String?,
) : ReadWriteProperty<Intent, Double?> {

    override fun getValue(thisRef: Intent, property: KProperty<*>): Double? {
        val key = bundleKey(explicitName, ownerName, property)
        return if (thisRef.hasExtra(key)) thisRef.getDoubleExtra(key, 0.0) else null
    }

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: Double?) {
        val key = bundleKey(explicitName, ownerName, property)
        if (value == null) thisRef.removeExtra(key) else thisRef.putExtra(key, value)
    }
}
