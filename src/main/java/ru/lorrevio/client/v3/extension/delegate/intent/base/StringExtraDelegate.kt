/*
 * Maps a property to a String extra of the Intent passed as thisRef. The key is settled once in
 * provideDelegate and reused by getValue and setValue.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * explicitName replaces the derived key outright; ownerName replaces only the reflected owner
 * prefix.
 */
class StringExtraDelegate(
    private val explicitName: String? = null,
    private val ownerName: String? = null
) : PropertyDelegate<Any?, Any?> {

    private lateinit var name: String

    // Extra key: explicit name, else "<owner canonical name>::<property>", else the property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringExtraDelegate = apply {
        val _explicitName = explicitName
        var _ownerName = ownerName

        name = when {
            _explicitName != null -> _explicitName

            else -> {
                if (_ownerName == null) {
                    // Runs only when no ownerName was given. For example,
                    // StringExtraDelegate(ownerName = "a.B") on property title yields a.B::title
                    // and skips the owner lookup.
                    _ownerName = (property as? CallableReference)?.owner.let { owner ->
                        (owner as? KClass<*>)?.java?.canonicalName
                    }
                }

                when {
                    _ownerName != null -> _ownerName + "::" + property.name
                    else -> property.name
                }
            }
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return (thisRef as Intent).getStringExtra(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null is not stored, and a value that is not a String fails the cast.
        value?.let {
            (thisRef as Intent).putExtra(name, it as String)
        }
    }
}
