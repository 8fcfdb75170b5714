/*
 * Maps a BooleanArray? property onto an Intent extra: provideDelegate fixes the key once, then
 * getValue reads and setValue writes under it. Both accessors cast thisRef to Intent, so any other
 * receiver fails the cast.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class BooleanArrayDelegate : PropertyDelegate<Any?, BooleanArray?> {

    private lateinit var name: String

    internal var explicitKey: String? = null
    internal var ownerKey: String? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BooleanArrayDelegate {
        val intentKey: String = explicitKey ?: run {
            // The key falls back to ownerKey, else the owning class's canonical name, joined with
            // the property name as "app.Foo::flags". With neither, the key is just "flags".
            val className = ownerKey ?: (property as? CallableReference)?.owner?.let { clazz ->
                (clazz as? KClass<*>)?.java?.canonicalName
            }

            className?.let {
                "$className::${property.name}"
            } ?: property.name
        }

        name = intentKey

        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): BooleanArray? {
        return (thisRef as Intent).getBooleanArrayExtra(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: BooleanArray?) {
        // Null is skipped, leaving any earlier extra in place.
        if (value != null) {
            (thisRef as Intent).putExtra(name, value)
        }
    }
}
