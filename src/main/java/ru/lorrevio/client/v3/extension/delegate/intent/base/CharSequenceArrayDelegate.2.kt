package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Property delegate that stores an Array<CharSequence> extra on an Intent; a receiver that is not
 * an Intent throws ClassCastException.
 */
class CharSequenceArrayDelegate : PropertyDelegate<Any?, Array<CharSequence>?> {

    private lateinit var name: String

    internal var explicitKey: String? = null
    internal var ownerKey: String? = null

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceArrayDelegate {
        // Key precedence is explicitKey, then "Owner::prop" from ownerKey or the owner's canonical
        // name, then the bare property name; for example "com.app.Foo::labels".
        val intentKey: String = explicitKey ?: run {
            val className = ownerKey ?: (property as? CallableReference)?.owner?.let { clazz ->
                (clazz as? KClass<*>)?.java?.canonicalName
            }

            className?.let {
                "$className::${property.name}"
            } ?: property.name
        }

        name = intentKey

        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Array<CharSequence>? {
        return (thisRef as Intent).getCharSequenceArrayExtra(name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<CharSequence>?) {
        // Assigning null writes nothing, so an earlier value is kept.
        if (value != null) {
            (thisRef as Intent).putExtra(name, value)
        }
    }
}
