/*
 * Stores a property of an Intent as a String extra. The reader lambda maps the stored String, or
 * null, to the property value, and the writer lambda maps an assigned value to a String. The
 * String factory sets these fields, provideDelegate fixes the key, and the accessors then read and
 * write the Intent under that key.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Field delegate for extra string value in [Intent].
 * Raw extra data will be a [String].
 */
public class StringDelegate :
    PropertyDelegate<Any?, Any?> {
    @PublishedApi
    internal lateinit var reader: (String?) -> Any?
    @PublishedApi
    internal lateinit var writer: (Any) -> String
    @PublishedApi
    internal var explicitName: String? = null
    @PublishedApi
    internal var ownerName: String? = null
    @PublishedApi
    internal lateinit var name: String

    /**
     * For example, key "id" gives "id". Prefix "user" with property id gives "user::id". With
     * neither, the owner class's canonical name and "::id" are used.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringDelegate {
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
        // getStringExtra returns null when the key is missing, and reader must accept that null.
        return reader(thisRef.getStringExtra(name))
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null writes nothing, so any previous extra remains.
        if (value == null) return
        thisRef as Intent
        thisRef.putExtra(name, writer(value))
    }
}
