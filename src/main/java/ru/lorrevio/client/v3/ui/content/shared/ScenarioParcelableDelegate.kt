/*
 * Keeps an UploadContentScenario in a Bundle through property delegation and returns a supplied
 * default when none is stored. The key is computed once in provideDelegate and kept in name. Every
 * later get or set on any receiving Bundle reuses that key, so reads and writes through the same
 * property always meet.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario

class ScenarioParcelableDelegate(
    private val key: String?,
    private val prefix: String?,
    private val defaultValue: UploadContentScenario,
) : PropertyDelegate<Any?, UploadContentScenario> {
    /**
     * Must be set by provideDelegate before any get or set; until then, access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    // Without an explicit key, the bundle key is "<owner class>::<property>" or just the property name
    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>,
    ): ScenarioParcelableDelegate {
        // If the owner class has no canonical name, as with a local or anonymous class, and
        // neither key nor prefix is given, the bare property name "scenario" is used.
        name = key ?: (prefix ?: (property as? CallableReference)?.owner?.let { it as? KClass<*> }?.java?.canonicalName)?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): UploadContentScenario {
        // An absent scenario yields defaultValue, so callers never see null; a non-Bundle receiver
        // fails at the cast.
        return BundleCompat.getParcelable(thisRef as Bundle, name, UploadContentScenario::class.java) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: UploadContentScenario) {
        if (value == null) {
            return
        }
        (thisRef as Bundle).putParcelable(name, value as Parcelable)
    }
}
