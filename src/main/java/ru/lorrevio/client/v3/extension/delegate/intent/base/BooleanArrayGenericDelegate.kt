package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Property delegation to [Intent]. This delegate writes nothing to [Intent] if the value is null.
 *
 * Values are converted to and from a boolean array through [toIntent] and [fromIntent].
 * */
class BooleanArrayGenericDelegate : PropertyDelegate<Any?, Any?> {

    /**
     * Must be assigned before the first non-null set, or setValue throws an uninitialized-property
     * error.
     */
    lateinit var toIntent: (Any) -> BooleanArray
    /**
     * Receives null when the extra is absent, so it decides the default value.
     */
    lateinit var fromIntent: (BooleanArray?) -> Any?

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Throws ClassCastException when the delegate is used on anything but an Intent.
        return fromIntent((thisRef as Intent).getBooleanArrayExtra(name))
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null value leaves any earlier extra in place, so a later read still returns the old
        // array.
        if (value != null) {
            (thisRef as Intent).putExtra(name, toIntent(value))
        }
    }

    /**
     * Fixes the key at declaration time; explicitName must be set before this runs to take effect.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BooleanArrayGenericDelegate =
        this.apply { provideDelegate(explicitName, ownerClassName, property) { name = it } }


    var explicitName: String? = null
    private var ownerClassName: String? = null

    private lateinit var name: String
}
