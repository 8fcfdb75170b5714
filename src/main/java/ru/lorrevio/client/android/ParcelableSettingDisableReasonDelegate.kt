/*
 * Persists a SettingDisableReason in a Bundle behind a delegated property, with the entry key
 * chosen once in provideDelegate and reused by getValue and setValue.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason

class ParcelableSettingDisableReasonDelegate(
    private val key: String?, private val prefix: String?
) : PropertyDelegate<Any?, Any?> {

    /**
     * lateinit, so any read or write before provideDelegate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var propertyName: String

    override fun provideDelegate(
        thisRef: Any?, property: KProperty<*>
    ): ParcelableSettingDisableReasonDelegate {

        // Without an explicit key the name is "<owner class>::<property>"
        propertyName = key ?: buildString {
            // A non-null key skips this block entirely; otherwise the prefix, or else the owner's
            // canonical name, goes before the property name, e.g. a.b.Settings and reason give
            // "a.b.Settings::reason".
            val pref = prefix ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
            if (pref != null) {
                append(pref).append("::").append(property.name)
            } else {
                append(property.name)
            }
        }
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): SettingDisableReason? {
        // thisRef must be a Bundle; a missing entry reads as null.
        return BundleCompat.getParcelable(thisRef as Bundle, propertyName, SettingDisableReason::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (value != null) {
            (thisRef as Bundle).putParcelable(propertyName, value as Parcelable)
        }
    }
}
