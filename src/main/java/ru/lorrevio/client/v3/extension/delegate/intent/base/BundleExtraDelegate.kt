/*
 * Maps a delegated property onto a Bundle extra of the Intent that owns it. provideDelegate fixes
 * the extra key when the property is bound. getValue and setValue then use that key on thisRef,
 * which must be an Intent or the cast throws.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class BundleExtraDelegate : PropertyDelegate<Any?, Any?> {
    private lateinit var name: String

    private var explicitName: String? = null
    private var ownerName: String? = null

    // Extra key: explicit name, else "<owner canonical name>::<property>", else the property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BundleExtraDelegate = apply {
        val _explicitName = explicitName
        var _ownerName = ownerName

        name = when {
            _explicitName != null -> _explicitName

            else -> {
                if (_ownerName == null) {
                    // For a member of com.example.Foo named token, this gives
                    // com.example.Foo::token. A non-class owner, or a class without a canonical
                    // name, leaves null here.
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

    override fun getValue(thisRef: Any?, property: KProperty<*>): Bundle? {
        return (thisRef as Intent).getBundleExtra(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null is ignored, so any extra already stored stays in place.
        value?.let {
            (thisRef as Intent).putExtra(name, it as Bundle)
        }
    }
}
