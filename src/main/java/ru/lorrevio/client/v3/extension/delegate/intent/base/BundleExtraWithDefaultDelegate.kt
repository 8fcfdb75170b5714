/*
 * Reads and writes a Bundle extra on the Intent given as thisRef, under a key chosen once in
 * provideDelegate, and substitutes a fixed default when the extra is missing. init copies the
 * constructor arguments into private fields. provideDelegate must run before getValue or setValue
 * because it assigns the lateinit key.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Like BundleExtraDelegate, but reads fall back to defaultValue when the extra is absent.
 */
class BundleExtraWithDefaultDelegate(
    explicitName: String? = null,
    defaultValue: Bundle? = null
) : PropertyDelegate<Any?, Any?> {

    private lateinit var name: String

    private var explicitName: String? = null
    private var ownerName: String? = null
    private var defaultValue: Bundle? = null

    init {
        this.explicitName = explicitName
        this.defaultValue = defaultValue
    }

    // Extra key: explicit name, else "<owner canonical name>::<property>", else the property name
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BundleExtraWithDefaultDelegate = apply {
        val _explicitName = explicitName
        var _ownerName = ownerName

        name = when {
            _explicitName != null -> _explicitName

            else -> {
                if (_ownerName == null) {
                    // Only a class member has a KClass owner; a package-level property falls back
                    // to the bare property name.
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
        // The same default instance is returned on every miss, so changes made to it show up in
        // later reads.
        return (thisRef as Intent).getBundleExtra(name) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        value?.let {
            (thisRef as Intent).putExtra(name, it as Bundle)
        }
    }
}
