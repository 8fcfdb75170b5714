/*
 * Keeps a nullable RequiredAction in a Bundle under a name that is fixed when the property is
 * declared. provideDelegate runs first and sets name, which getValue and setValue then use to read
 * and write the Bundle.
 */
package ru.lorrevio.client.android

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v2.formbuilder.model.v6.RequiredAction
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class SerializableRequiredActionDelegate(
    private val key: String?,
    private val prefix: String?
) : PropertyDelegate<Bundle, RequiredAction?> {

    private lateinit var name: String

    override operator fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): PropertyDelegate<Bundle, RequiredAction?> {
        var prefix = this@SerializableRequiredActionDelegate.prefix
        if (key == null && prefix == null) {
            // With no key and no prefix, the canonical name of the class that owns the property
            // becomes the prefix; an owner that is not a KClass leaves the prefix null.
            val owner = (property as? CallableReference)?.owner
            if (owner is KClass<*>) {
                prefix = owner.java.canonicalName
            }
        }

        // For a property action, key "k" gives "k" and prefix "p" gives "p::action". With neither
        // and no class owner, it gives "action".
        name = key ?: if (prefix != null) "$prefix::${property.name}" else property.name
        return this
    }

    /**
     * A missing name returns null.
     */
    override operator fun getValue(thisRef: Bundle, property: KProperty<*>): RequiredAction? =
        BundleCompat.getSerializable(
            thisRef,
            name,
            RequiredAction::class.java
        )

    override operator fun setValue(thisRef: Bundle, property: KProperty<*>, value: RequiredAction?) {
        // A null value writes nothing, so a value stored earlier under name stays and is still
        // read back.
        if (value != null) thisRef.putSerializable(name, value)
    }
}
