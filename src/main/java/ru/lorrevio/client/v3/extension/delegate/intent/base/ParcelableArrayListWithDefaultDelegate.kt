/*
 * Delegates a property on an Intent to a Parcelable list extra. provideDelegate fixes the key,
 * getValue reads it through IntentCompat, and setValue writes it back.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableArrayListWithDefaultDelegate : PropertyDelegate<Any?, Any?> {

    lateinit var name: String
    var cachedName: String? = null
    var ownerName: String? = null
    var defaultValue: ArrayList<Parcelable>? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableArrayListWithDefaultDelegate {
        // Explicit key, else "<owner>::<property>", else the bare property name
        name = cachedName
            ?: (ownerName ?: (property as? CallableReference)?.owner.let { it as? KClass<*> }?.java?.canonicalName)?.let {
                "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Elements are requested as plain Parcelable, so any Parcelable list stored under the key
        // is returned. If the key is absent, the default list is used.
        return IntentCompat.getParcelableArrayListExtra(
            (thisRef as Intent),
            name,
            Parcelable::class.java
        ) ?: defaultValue
    }

    /**
     * thisRef must be an Intent or the cast throws. The list cast checks only for ArrayList, since
     * element types are erased.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (value != null) {
            (thisRef as Intent).putParcelableArrayListExtra(name, value as ArrayList<Parcelable>)
        }
    }
}
