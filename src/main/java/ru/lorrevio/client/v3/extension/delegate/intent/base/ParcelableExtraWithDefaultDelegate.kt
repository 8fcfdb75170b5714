/*
 * Reads and writes a Parcelable extra on the Intent supplied as thisRef, returning a fixed default
 * when the extra is missing. init moves the constructor arguments into private fields.
 * provideDelegate turns them into the lateinit key, which getValue and setValue then share.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableExtraWithDefaultDelegate(
    explicitName: String? = null,
    defaultValue: Parcelable? = null
) : PropertyDelegate<Any?, Any?> {

    private lateinit var name: String

    private var explicitName: String? = null
    private var ownerName: String? = null
    private var defaultValue: Parcelable? = null

    init {
        this.explicitName = explicitName
        this.defaultValue = defaultValue
    }

    // Extra key: explicit name, else "<owner canonical name>::<property>", else the property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableExtraWithDefaultDelegate = apply {
        // Held in locals because mutable fields cannot be smart-cast after the null checks.
        val _explicitName = explicitName
        var _ownerName = ownerName

        name = when {
            _explicitName != null -> _explicitName

            else -> {
                if (_ownerName == null) {
                    // Class members get their owner's canonical name as a prefix; other properties
                    // use the bare name.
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
        // The default is returned only when IntentCompat finds no Parcelable under the key.
        return IntentCompat.getParcelableExtra(
            thisRef as Intent,
            name,
            Parcelable::class.java
        ) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null assignments are skipped, so an existing extra cannot be cleared this way.
        value?.let {
            (thisRef as Intent).putExtra(name, it as Parcelable)
        }
    }
}
