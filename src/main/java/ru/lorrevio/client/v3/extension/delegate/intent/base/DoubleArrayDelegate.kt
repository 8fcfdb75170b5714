/*
 * Gives a DoubleArray? property Intent-extra storage. The receiver must be an Intent, since both
 * accessors cast thisRef, and a null receiver also fails the cast.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class DoubleArrayDelegate : PropertyDelegate<Any?, DoubleArray?> {

    private lateinit var name: String

    internal var explicitKey: String? = null
    internal var ownerKey: String? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): DoubleArrayDelegate {
        val intentKey: String = explicitKey ?: run {
            val className = ownerKey ?: (property as? CallableReference)?.owner?.let { clazz ->
                (clazz as? KClass<*>)?.java?.canonicalName
            }

            // For a property values declared in class app.Screen, the derived key is
            // "app.Screen::values". This keeps same-named properties of different classes apart.
            className?.let {
                "$className::${property.name}"
            } ?: property.name
        }

        name = intentKey

        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): DoubleArray? {
        return (thisRef as Intent).getDoubleArrayExtra(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: DoubleArray?) {
        // Null is ignored rather than removing the extra.
        if (value != null) {
            (thisRef as Intent).putExtra(name, value)
        }
    }
}
