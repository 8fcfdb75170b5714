/*
 * Stores an Array<Parcelable>? property as an Intent extra with a defaultValue fallback. Reading
 * goes through IntentCompat rather than Intent directly, passing Parcelable as the expected class.
 * Writing uses Intent.putExtra.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableArrayDelegateWithDefault : PropertyDelegate<Any?, Array<Parcelable>?> {

    private lateinit var name: String

    internal var explicitKey: String? = null
    internal var ownerKey: String? = null
    internal var defaultValue: Array<Parcelable>? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableArrayDelegateWithDefault {
        val intentKey: String = explicitKey ?: run {
            // The key follows the same rule: explicitKey, else the owner prefix plus "::" plus the
            // property name.
            val className = ownerKey ?: (property as? CallableReference)?.owner?.let { clazz ->
                (clazz as? KClass<*>)?.java?.canonicalName
            }

            className?.let {
                "$className::${property.name}"
            } ?: property.name
        }

        name = intentKey

        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Array<Parcelable>? {
        // IntentCompat.getParcelableArrayExtra returns null when the key is absent, which lets
        // defaultValue through. Parcelable::class.java accepts any Parcelable element type.
        return IntentCompat.getParcelableArrayExtra(
            thisRef as Intent,
            name,
            Parcelable::class.java
        ) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<Parcelable>?) {
        // Null is skipped, so an existing array stays.
        if (value != null) {
            (thisRef as Intent).putExtra(name, value)
        }
    }
}
