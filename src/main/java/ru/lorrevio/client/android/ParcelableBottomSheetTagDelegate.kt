/*
 * Backs a BottomSheetTag property with a Bundle entry whose key is computed in provideDelegate and
 * then shared by getValue and setValue.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.BundleCompat

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.common.compose.fragment.BottomSheetTag

class ParcelableBottomSheetTagDelegate(private val key: String?, private val prefix: String?) :
    PropertyDelegate<Any?, Any?> {

    private lateinit var propertyName: String

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableBottomSheetTagDelegate {

        // Without an explicit key the name is "<owner class>::<property>"
        propertyName = key ?: buildString {
            // Owner a.b.Sheet with property tag and no prefix gives "a.b.Sheet::tag"; an owner
            // that is not a KClass gets just "tag".
            val pref = prefix ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
            if (pref != null) {
                append(pref).append("::").append(property.name)
            } else {
                append(property.name)
            }
        }
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): BottomSheetTag? {
        return BundleCompat.getParcelable(thisRef as Bundle, propertyName, BottomSheetTag::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null is ignored rather than removing the entry; a value that is not Parcelable
        // makes the cast throw ClassCastException.
        if (value != null) {
            (thisRef as Bundle).putParcelable(propertyName, value as Parcelable)
        }
    }
}
