/*
 * Keeps a Serializable value in a Bundle behind a delegated property, resolving the key in
 * provideDelegate and falling back to a default passed to the constructor when nothing can be
 * read.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate
import ru.lorrevio.client.v3.ui.verification.VerificationCase

class SerializableVerificationCaseDelegate(
    private val key: String?,
    private val prefix: String?,
    private val defaultValue: Serializable?
) : PropertyDelegate<Bundle, Serializable?> {

    private lateinit var name: String

    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): PropertyDelegate<Bundle, Serializable?> {
        var prefix = this@SerializableVerificationCaseDelegate.prefix
        if (key == null && prefix == null) {
            val owner = (property as? CallableReference)?.owner
            if (owner is KClass<*>) {
                prefix = owner.java.canonicalName
            }
        }

        name = key ?: if (prefix != null) "$prefix::${property.name}" else property.name
        return this
    }

    /**
     * Reads the entry as a VerificationCase; if the Bundle has no such entry under the key,
     * defaultValue is returned instead, and it may itself be null.
     */
    override operator fun getValue(thisRef: Bundle, property: KProperty<*>): Serializable? =
        BundleCompat.getSerializable(
            thisRef,
            name,
            VerificationCase::class.java
        ) ?: defaultValue

    override operator fun setValue(thisRef: Bundle, property: KProperty<*>, value: Serializable?) {
        // Null writes nothing, so a read after assigning null still sees the earlier entry or, if
        // there is none, defaultValue.
        if (value != null) thisRef.putSerializable(name, value)
    }
}
