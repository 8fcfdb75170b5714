/*
 * Delegates a property to a Serializable extra on the Intent passed as thisRef, with a fallback
 * value for reads. init keeps the constructor values in private fields, and provideDelegate
 * derives the lateinit key from them and the property. getValue and setValue then both use that
 * key, so binding must happen first.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import androidx.core.content.IntentCompat
import java.io.Serializable
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class SerializableExtraWithDefaultDelegate(
    explicitName: String? = null,
    defaultValue: Serializable? = null
) : PropertyDelegate<Any?, Any?> {

    private lateinit var name: String

    private var explicitName: String? = null
    private var ownerName: String? = null
    private var defaultValue: Serializable? = null

    init {
        this.explicitName = explicitName
        this.defaultValue = defaultValue
    }

    // Extra key: explicit name, else "<owner canonical name>::<property>", else the property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableExtraWithDefaultDelegate = apply {
        val _explicitName = explicitName
        var _ownerName = ownerName

        name = when {
            _explicitName != null -> _explicitName

            else -> {
                if (_ownerName == null) {
                    // A property without a KClass owner, such as a top-level one, or an owner
                    // lacking a canonical name, gets its plain name as the key.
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

    override fun getValue(thisRef: Any?, property: KProperty<*>): Serializable? {
        // The same default object is returned on every miss; a stored extra always takes
        // precedence.
        return IntentCompat.getSerializableExtra(
            thisRef as Intent,
            name,
            Serializable::class.java
        ) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        value?.let {
            (thisRef as Intent).putExtra(name, it as Serializable)
        }
    }
}
