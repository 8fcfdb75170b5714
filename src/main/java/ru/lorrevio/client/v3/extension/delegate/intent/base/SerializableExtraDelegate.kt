/*
 * Binds a property to a Serializable extra of the Intent given as thisRef. provideDelegate settles
 * the key once when the property is bound. After that, getValue fetches the extra through
 * IntentCompat and setValue stores it with putExtra.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import androidx.core.content.IntentCompat
import java.io.Serializable
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class SerializableExtraDelegate : PropertyDelegate<Any?, Any?> {
    private lateinit var name: String

    private var explicitName: String? = null
    private var ownerName: String? = null

    // Extra key: explicit name, else "<owner canonical name>::<property>", else the property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): SerializableExtraDelegate = apply {
        // Locals permit smart casts that the mutable fields would not allow.
        val _explicitName = explicitName
        var _ownerName = ownerName

        name = when {
            _explicitName != null -> _explicitName

            else -> {
                if (_ownerName == null) {
                    // For property state in class x.y.Holder, the key becomes x.y.Holder::state.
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
        // Asking for Serializable::class.java accepts any Serializable value stored under the key.
        return IntentCompat.getSerializableExtra(
            thisRef as Intent,
            name,
            Serializable::class.java
        )
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null is ignored; any other value that is not Serializable throws on the cast.
        value?.let {
            (thisRef as Intent).putExtra(name, it as Serializable)
        }
    }
}
