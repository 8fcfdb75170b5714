/*
 * Keeps a SocialUploadSource in a Bundle through property delegation and substitutes a default
 * when the entry is absent. provideDelegate runs once per declared property and stores the
 * resolved key in name. getValue and setValue read and write that key on the receiving Bundle,
 * which lets a single delegate instance serve every bundle.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource

class SocialSourceParcelableDelegate(
    private val key: String?,
    private val prefix: String?,
    private val defaultValue: SocialUploadSource,
) : PropertyDelegate<Any?, SocialUploadSource> {
    /**
     * Holds the resolved bundle key; it is uninitialized until provideDelegate runs.
     */
    lateinit var name: String

    // Without an explicit key, the bundle key is "<owner class>::<property>" or just the property name
    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>,
    ): SocialSourceParcelableDelegate {
        // An explicit key is used verbatim and takes precedence over everything else; otherwise,
        // with prefix "p", the key becomes "p::socialSource".
        name = key ?: (prefix ?: (property as? CallableReference)?.owner?.let { it as? KClass<*> }?.java?.canonicalName)?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): SocialUploadSource {
        // Reading from a bundle that lacks the key returns defaultValue, which Arguments sets to
        // VK; the receiver must be a Bundle.
        return BundleCompat.getParcelable(thisRef as Bundle, name, SocialUploadSource::class.java) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: SocialUploadSource) {
        if (value == null) {
            return
        }
        (thisRef as Bundle).putParcelable(name, value as Parcelable)
    }
}
