package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.java
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Delegate for a Boolean intent extra; the two converters map it to the property's own type, so
 * the property may be of any type.
 */
class BooleanGenericDelegate @PublishedApi internal constructor() : PropertyDelegate<Any?, Any?> {
    /**
     * Intent extra key, resolved in [provideDelegate].
     */
    @PublishedApi
    internal lateinit var name: String

    /**
     * Explicit intent key.
     *
     * If equals `null`then default generated key will be used
     */
    @PublishedApi
    internal var explicitKey: String? = null

    /**
     * Class name used as the prefix of the generated key.
     */
    @PublishedApi
    internal var ownerName: String? = null

    /**
     * Convert from value of intent extra data to property value.
     *
     * This converter will be called on delegate's getter.
     *
     * @param Boolean Nullable value that store by key
     */
    @PublishedApi
    internal lateinit var fromIntent: (Boolean?) -> Any?

    /**
     * Converter to intent extra data type from the property value type
     *
     * This converter will be called on delegate's setter
     */
    @PublishedApi
    internal lateinit var toIntent: (Any) -> Boolean?

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BooleanGenericDelegate {
        // Generated key is "<owner class>::<property name>", or the property name alone if no owner is known
        name = explicitKey ?: (
            ownerName ?: property
                .let { it as? CallableReference }
                ?.owner
                ?.let { it as? KClass<*> }
                ?.java
                ?.canonicalName
            )
            ?.let { it + "::" + property.name }
            ?: property.name

        // Returning this lets one instance serve both get and set, so the key is resolved once per
        // property.
        return this
    }

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val intent: Intent = thisRef as Intent
        // A missing key reaches fromIntent as null, so the converter decides what an absent extra
        // means.
        return fromIntent(if (intent.hasExtra(name)) {
            // The default applies only if the stored extra has another type, because hasExtra was
            // checked first.
            intent.getBooleanExtra(name, false)
        } else {
            null
        })
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null leaves the intent unchanged; only a converter returning null removes the
        // extra.
        if (value == null) return
        val converted = toIntent(value)
        val intent = thisRef as Intent
        converted?.also {
            intent.putExtra(name, it)
        } ?: run {
            // Drops any earlier value, so a rejected input does not leave a stale extra behind.
            intent.removeExtra(name)
        }
    }
}
