package unnamed

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a String extra in the Intent that owns the extension property, keyed like
 * [BooleanIntentExtra]; an absent extra reads back as null, and assigning null removes it.
 */
class StringIntentExtra(
    private val explicitName: String?,
    private val ownerName: String?,
) : ReadWriteProperty<Intent, String?> {

    override fun getValue(thisRef: Intent, property: KProperty<*>): String? =
        thisRef.getStringExtra(bundleKey(explicitName, ownerName, property))

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: String?) {
        val key = bundleKey(explicitName, ownerName, property)
        if (value == null) thisRef.removeExtra(key) else thisRef.putExtra(key, value)
    }
}
