package unnamed

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a Long extra in the Intent that owns the extension property, keyed like
 * [BundleEnumDelegate]; an absent extra reads back as [defaultValue].
 */
class IntentLongExtra(
    private val explicitName: String?,
    private val ownerName: String?,
    private val defaultValue: Long,
) : ReadWriteProperty<Intent, Long> {

    override fun getValue(thisRef: Intent, property: KProperty<*>): Long {
        val key = bundleKey(explicitName, ownerName, property)
        return if (thisRef.hasExtra(key)) thisRef.getLongExtra(key, defaultValue) else defaultValue
    }

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: Long) {
        thisRef.putExtra(bundleKey(explicitName, ownerName, property), value)
    }
}
