package unnamed

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a String extra in the Intent that owns the extension property, keyed like
 * [BundleEnumDelegate]; an absent extra reads back as [defaultValue].
 */
class IntentStringExtra(
    private val explicitName: String?,
    private val ownerName: String?,
    private val defaultValue: String,
) : ReadWriteProperty<Intent, String> {

    override fun getValue(thisRef: Intent, property: KProperty<*>): String {
        val key = bundleKey(explicitName, ownerName, property)
        return if (thisRef.hasExtra(key)) thisRef.getStringExtra(key) ?: defaultValue else defaultValue
    }

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: String) {
        thisRef.putExtra(bundleKey(explicitName, ownerName, property), value)
    }
}
