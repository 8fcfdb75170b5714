/*
 * Keeps an ArrayList of UploadAlbum in a Bundle through property delegation. The key is resolved
 * once in provideDelegate and reused by getValue and setValue on any receiving Bundle. There is no
 * default, so a bundle without the entry reads as null rather than as an empty list.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum

class UploadAlbumsParcelableArrayListDelegate(
    private val key: String?,
    private val prefix: String?,
) : PropertyDelegate<Any?, ArrayList<UploadAlbum>?> {
    /**
     * Set only in provideDelegate; accessing the property before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    // Without an explicit key, the bundle key is "<owner class>::<property>" or just the property name
    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>,
    ): UploadAlbumsParcelableArrayListDelegate {
        // With no key or prefix and Arguments as the owner class, the key ends in "::uploadAlbums"
        // after the class's canonical name.
        name = key ?: (prefix ?: (property as? CallableReference)?.owner?.let { it as? KClass<*> }?.java?.canonicalName)?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): ArrayList<UploadAlbum>? {
        // Fetches the list typed to UploadAlbum; it returns null when the key is absent.
        return BundleCompat.getParcelableArrayList(thisRef as Bundle, name, UploadAlbum::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ArrayList<UploadAlbum>?) {
        // A null assignment stores nothing, so a previously stored list remains under the key.
        if (value == null) {
            return
        }
        (thisRef as Bundle).putParcelableArrayList(name, value)
    }
}
