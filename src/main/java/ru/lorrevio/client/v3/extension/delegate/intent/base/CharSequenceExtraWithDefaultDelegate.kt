/*
 * Maps a property to a CharSequence extra on the Intent given as thisRef, falling back to a
 * constructor-supplied default on reads. init copies the constructor arguments into fields.
 * provideDelegate then derives the key once, and getValue and setValue use it, so they fail on an
 * uninitialized lateinit if called first.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharSequenceExtraWithDefaultDelegate(
    explicitName: String? = null,
    defaultValue: CharSequence? = null
) : PropertyDelegate<Any?, Any?> {

    private lateinit var name: String

    private var explicitName: String? = null
    private var ownerName: String? = null
    private var defaultValue: CharSequence? = null

    init {
        this.explicitName = explicitName
        this.defaultValue = defaultValue
    }

    // Extra key: explicit name, else "<owner canonical name>::<property>", else the property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceExtraWithDefaultDelegate = apply {
        val _explicitName = explicitName
        var _ownerName = ownerName

        name = when {
            _explicitName != null -> _explicitName

            else -> {
                if (_ownerName == null) {
                    // canonicalName is null for local and anonymous classes, which drops the owner
                    // prefix and leaves just the property name.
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
        // The default covers only a null result; an empty string stored as the extra is returned
        // as is.
        return (thisRef as Intent).getCharSequenceExtra(name) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        value?.let {
            (thisRef as Intent).putExtra(name, it as CharSequence)
        }
    }
}
