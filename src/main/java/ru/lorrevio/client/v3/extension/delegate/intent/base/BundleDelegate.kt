/*
 * Stores a property of an Intent as a Bundle extra and converts it through lambdas supplied by the
 * caller. The Bundle factory in SpecialGeneric sets reader, writer and the naming inputs.
 * provideDelegate then settles the extra key once. After that, getValue passes the stored extra
 * through reader, and setValue stores the output of writer under that key.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Field delegate for extra [Bundle] value in [Intent].
 * Raw extra data will be a [Bundle].
 */
public class BundleDelegate :
    PropertyDelegate<Any?, Any?> {
    @PublishedApi
    internal lateinit var reader: (Bundle?) -> Any?
    @PublishedApi
    internal lateinit var writer: (Any) -> Bundle
    @PublishedApi
    internal var explicitName: String? = null
    @PublishedApi
    internal var ownerName: String? = null
    @PublishedApi
    internal lateinit var name: String

    /**
     * explicitName wins if set. Otherwise the key is "Owner::prop", where Owner is ownerName or
     * the owning class's canonical name. For example, class com.example.Screen with property args
     * gives "com.example.Screen::args". Without an owner, the key is just the property name.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BundleDelegate {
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

        name = propertyName

        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        thisRef as Intent
        return reader(thisRef.getBundleExtra(name))
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null stores nothing, so any earlier extra under this key stays in place.
        if (value == null) return
        thisRef as Intent
        thisRef.putExtra(name, writer(value))
    }
}
