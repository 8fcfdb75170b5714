/*
 * Keeps an UploadSource in a Bundle through property delegation and falls back to a default when
 * none is stored. provideDelegate resolves the key once into name. getValue and setValue then
 * share that key across every Bundle the property is used on, so values written through the
 * property can be read back through it.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.content.model.UploadSource

class UploadSourceParcelableDelegate(
    private val key: String?,
    private val prefix: String?,
    private val defaultValue: UploadSource,
) : PropertyDelegate<Any?, UploadSource> {
    /**
     * Uninitialized until provideDelegate runs; any earlier get or set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    // Without an explicit key, the bundle key is "<owner class>::<property>" or just the property name
    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>,
    ): UploadSourceParcelableDelegate {
        // With key and prefix null and Arguments as the owner class, the key is
        // "ru.lorrevio.client.v3.ui.content.shared.Arguments::uploadSource".
        name = key ?: (prefix ?: (property as? CallableReference)?.owner?.let { it as? KClass<*> }?.java?.canonicalName)?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): UploadSource {
        // A missing entry returns defaultValue, which Arguments sets to GALLERY; casting a
        // non-Bundle receiver throws ClassCastException.
        return BundleCompat.getParcelable(thisRef as Bundle, name, UploadSource::class.java) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: UploadSource) {
        if (value == null) {
            return
        }
        (thisRef as Bundle).putParcelable(name, value as Parcelable)
    }
}
