package unnamed

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a Boolean extra in the Intent that owns the extension property, keyed like
 * [BundleEnumDelegate]; an absent extra reads back as null, and assigning null removes it.
 */
class BooleanIntentExtra(
    private val explicitName: String?,
    private val ownerName: String?,
) : ReadWriteProperty<Intent, Boolean?> {

    override fun getValue(thisRef: Intent, property: KProperty<*>): Boolean? {
        val key = bundleKey(explicitName, ownerName, property)
        return if (thisRef.hasExtra(key)) thisRef.getBooleanExtra(key, false) else null
    }

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: Boolean?) {
        val key = bundleKey(explicitName, ownerName, property)
        if (value == null) thisRef.removeExtra(key) else thisRef.putExtra(key, value)
    }
}
