/*
 * Exposes a String extra of the Intent given as thisRef as a property, falling back to a default
 * on reads. init copies the constructor arguments into fields, and provideDelegate derives the
 * lateinit key once. getValue and setValue both depend on that step having run.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class StringExtraWithDefaultDelegate(
    explicitName: String? = null,
    defaultValue: String? = null
) : PropertyDelegate<Any?, Any?> {

    private lateinit var name: String

    private var explicitName: String? = null
    private var ownerName: String? = null
    private var defaultValue: String? = null

    init {
        this.explicitName = explicitName
        this.defaultValue = defaultValue
    }

    // Extra key: explicit name, else "<owner canonical name>::<property>", else the property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringExtraWithDefaultDelegate = apply {
        val _explicitName = explicitName
        var _ownerName = ownerName

        name = when {
            _explicitName != null -> _explicitName

            else -> {
                if (_ownerName == null) {
                    // For example, property mode declared in com.example.Settings maps to
                    // com.example.Settings::mode, while a package-level property maps to mode.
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
        // A stored empty string is returned as is; the default applies only when getStringExtra
        // returns null.
        return (thisRef as Intent).getStringExtra(name) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        value?.let {
            (thisRef as Intent).putExtra(name, it as String)
        }
    }
}
