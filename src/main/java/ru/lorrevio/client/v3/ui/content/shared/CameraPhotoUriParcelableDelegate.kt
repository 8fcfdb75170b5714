/*
 * Keeps a camera photo Uri in a Bundle through property delegation. provideDelegate fixes the
 * bundle key once, and getValue and setValue then apply it to whichever Bundle is the receiver. No
 * default is kept, so a missing entry reads as null.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CameraPhotoUriParcelableDelegate(
    private val key: String?,
    private val prefix: String?,
) : PropertyDelegate<Any?, Uri?> {
    /**
     * Assigned only in provideDelegate; calling getValue or setValue before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    // Without an explicit key, the bundle key is "<owner class>::<property>" or just the property name
    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>,
    ): CameraPhotoUriParcelableDelegate {
        // With key and prefix both null and the owner KClass being Arguments, the key is
        // "ru.lorrevio.client.v3.ui.content.shared.Arguments::cameraPhotoUri".
        name = key ?: (prefix ?: (property as? CallableReference)?.owner?.let { it as? KClass<*> }?.java?.canonicalName)?.let { "$it::${property.name}" } ?: property.name
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Uri? {
        return BundleCompat.getParcelable(thisRef as Bundle, name, Uri::class.java)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Uri?) {
        // Assigning null writes nothing, so any Uri stored earlier under the key stays readable.
        if (value == null) {
            return
        }
        (thisRef as Bundle).putParcelable(name, value as Parcelable)
    }
}
