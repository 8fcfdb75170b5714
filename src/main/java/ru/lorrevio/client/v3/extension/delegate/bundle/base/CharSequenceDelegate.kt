package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharSequenceDelegate : PropertyDelegate<Any?, Any?> {
    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null


    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceDelegate {
        var safeName = explicitName
        var safeOwner = ownerName

        if (safeName == null) {
            if (safeOwner == null) {
                // The owner is taken from the property reference only when ownerName is unset.
                // Property "title" in class a.b.Screen gives "a.b.Screen::title".
                safeOwner = (property as? CallableReference)?.owner
                    ?.let { it as? KClass<*> }?.java?.canonicalName
            }
            safeName = if (safeOwner != null) {
                "$safeOwner::${property.name}"
            } else {
                property.name
            }
        }

        name = safeName
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Yields null when the key is absent or holds a non-CharSequence value.
        return (thisRef as Bundle).getCharSequence(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Any non-null value must be a CharSequence, or the cast throws.
        if (value != null)
            (thisRef as Bundle).putCharSequence(name, value as CharSequence)
    }
}
