/*
 * Stores a property of an Intent as a CharSequence extra, with conversion done by the reader and
 * writer lambdas. The CharSequence factory sets these along with the optional key and prefix.
 * Kotlin then calls provideDelegate, which fixes the extra name that getValue and setValue use on
 * the Intent.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Field delegate for extra [CharSequence] value in [Intent].
 * Raw extra data will be a [CharSequence].
 */
public class CharSequenceDelegate :
    PropertyDelegate<Any?, Any?> {
    /**
     * reader and writer are lateinit, so using a delegate built without them throws
     * UninitializedPropertyAccessException.
     */
    @PublishedApi
    internal lateinit var reader: (CharSequence?) -> Any?
    @PublishedApi
    internal lateinit var writer: (Any) -> CharSequence
    @PublishedApi
    internal var explicitName: String? = null
    @PublishedApi
    internal var ownerName: String? = null
    @PublishedApi
    internal lateinit var name: String

    /**
     * If the property's owner is not a KClass, or its canonicalName is null (as for local or
     * anonymous classes), the key is the bare property name.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceDelegate {
        val explicitName = explicitName
        var ownerName = ownerName
        val propertyName = if (explicitName == null) {
            if (ownerName == null) {
                ownerName = (property as? CallableReference)?.owner.let { owner ->
                    (owner as? KClass<*>)?.java?.canonicalName
                }
            }
            if (ownerName != null) "$ownerName::${property.name}"
            else property.name
        } else explicitName

        // name is overwritten on every provideDelegate call, so an instance shared by two
        // properties would use the later name for both.
        name = propertyName

        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        thisRef as Intent
        // thisRef is cast to Intent, so the delegate fails with ClassCastException on any other
        // receiver. When the extra is absent, reader receives null.
        return reader(thisRef.getCharSequenceExtra(name))
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (value == null) return
        thisRef as Intent
        thisRef.putExtra(name, writer(value))
    }
}
