/*
 * Keeps a DeviceUploadSource in a Bundle through property delegation and falls back to a fixed
 * value when the entry is missing. provideDelegate resolves the key once and stores it in name.
 * getValue and setValue then use that key on whatever Bundle the property is called on, so one
 * instance can serve any number of bundles.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.content.model.DeviceUploadSource

class DeviceSourceParcelableDelegate(
    private val key: String?,
    private val prefix: String?,
    private val defaultValue: DeviceUploadSource,
) : PropertyDelegate<Any?, DeviceUploadSource> {
    /**
     * Assigned only by provideDelegate, so a read or write before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    // Without an explicit key, the bundle key is "<owner class>::<property>" or just the property name
    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>,
    ): DeviceSourceParcelableDelegate {
        // The key is chosen in this order: explicit key, then prefix, then the owner class's
        // canonical name; a prefix "p" gives "p::deviceSource".
        name = key ?: (prefix ?: (property as? CallableReference)?.owner?.let { it as? KClass<*> }?.java?.canonicalName)?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): DeviceUploadSource {
        // The receiver must be a Bundle, or the cast throws ClassCastException; a missing key
        // returns defaultValue, which Arguments sets to GALLERY.
        return BundleCompat.getParcelable(thisRef as Bundle, name, DeviceUploadSource::class.java) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: DeviceUploadSource) {
        if (value == null) {
            return
        }
        (thisRef as Bundle).putParcelable(name, value as Parcelable)
    }
}
