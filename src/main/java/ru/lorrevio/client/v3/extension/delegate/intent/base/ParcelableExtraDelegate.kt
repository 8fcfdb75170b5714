/*
 * Exposes a Parcelable extra of an Intent as a delegated property. provideDelegate computes the
 * key once. getValue reads it through IntentCompat and setValue writes it with putExtra, and both
 * cast thisRef to Intent.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableExtraDelegate : PropertyDelegate<Any?, Any?> {
    /**
     * Lateinit and assigned by provideDelegate, so access before binding throws.
     */
    private lateinit var name: String

    private var explicitName: String? = null
    private var ownerName: String? = null

    // Extra key: explicit name, else "<owner canonical name>::<property>", else the property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableExtraDelegate = apply {
        val _explicitName = explicitName
        var _ownerName = ownerName

        name = when {
            _explicitName != null -> _explicitName

            else -> {
                if (_ownerName == null) {
                    // Example: member item of com.example.Detail gives com.example.Detail::item,
                    // while a package-level property gives item.
                    _ownerName = (property as? CallableReference)?.owner.let { owner ->
                        (owner as? KClass<*>)?.java?.canonicalName
                    }
                }

                when {
                    _ownerName != null -> _ownerName + "::" + property.name
                    else -> property.name
                }
            }
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Parcelable? {
        // Requesting Parcelable::class.java accepts any stored Parcelable. IntentCompat chooses
        // between the typed and untyped Intent getters by platform version.
        return IntentCompat.getParcelableExtra(
            thisRef as Intent,
            name,
            Parcelable::class.java
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        value?.let {
            (thisRef as Intent).putExtra(name, it as Parcelable)
        }
    }
}
