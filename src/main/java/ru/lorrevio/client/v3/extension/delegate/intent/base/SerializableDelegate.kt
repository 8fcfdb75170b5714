/*
 * Stores a property of an Intent as a Serializable extra, passing values through the reader and
 * writer lambdas set by the Serializable factory. provideDelegate runs when the delegated property
 * is created and computes the extra key from the key, the prefix or the owner class. getValue
 * reads the extra through reader, and setValue writes the output of writer.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import androidx.core.content.IntentCompat
import java.io.Serializable
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Field delegate for extra [Serializable] value in [Intent].
 * Raw extra data will be a [Serializable].
 */
public class SerializableDelegate :
    PropertyDelegate<Any?, Any?> {
    /**
     * The lambdas must be assigned before getValue or setValue runs; the factory's apply block
     * does this.
     */
    @PublishedApi
    internal lateinit var reader: (Serializable?) -> Any?
    @PublishedApi
    internal lateinit var writer: (Any) -> Serializable
    @PublishedApi
    internal var explicitName: String? = null
    @PublishedApi
    internal var ownerName: String? = null
    @PublishedApi
    internal lateinit var name: String

    /**
     * With no key and no prefix, the owner class's canonical name becomes the prefix. For example,
     * class com.example.Form and property data give "com.example.Form::data". If no owner class is
     * found, the key is just "data".
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableDelegate {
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
        // The extra is requested as a Serializable through IntentCompat, and a missing key
        // produces null for reader.
        return reader(IntentCompat.getSerializableExtra(thisRef, name, Serializable::class.java))
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null value returns early, so the Intent keeps whatever was stored before.
        if (value == null) return
        thisRef as Intent
        thisRef.putExtra(name, writer(value))
    }
}
