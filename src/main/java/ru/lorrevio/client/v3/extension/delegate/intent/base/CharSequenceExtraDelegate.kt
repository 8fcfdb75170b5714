/*
 * Binds a property to a CharSequence extra of the Intent passed as thisRef. The key is resolved
 * once in provideDelegate and stored in name, which getValue and setValue both read, so binding
 * must come before any access.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharSequenceExtraDelegate : PropertyDelegate<Any?, Any?> {
    private lateinit var name: String

    private var explicitName: String? = null
    private var ownerName: String? = null

    // Extra key: explicit name, else "<owner canonical name>::<property>", else the property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceExtraDelegate = apply {
        // Copying the mutable fields into locals allows smart casts to non-null.
        val _explicitName = explicitName
        var _ownerName = ownerName

        name = when {
            _explicitName != null -> _explicitName

            else -> {
                if (_ownerName == null) {
                    // A property foo declared in a.b.Screen yields a.b.Screen::foo.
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

    override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence? {
        return (thisRef as Intent).getCharSequenceExtra(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null value writes nothing; a value that is not a CharSequence throws
        // ClassCastException.
        value?.let {
            (thisRef as Intent).putExtra(name, it as CharSequence)
        }
    }
}
