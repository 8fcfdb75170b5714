/*
 * Binds a property of a Bundle to an ArrayList<CharSequence> entry. provideDelegate fixes the key
 * once, then getValue reads that key and falls back to defaultValue, and setValue writes non-null
 * lists. provideDelegate must run before either accessor, since both read name.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class CharSequenceArrayListWithDefaultDelegate : PropertyDelegate<Any, Any?> {
    protected lateinit var name: String
    var defaultValue: ArrayList<CharSequence>? = null
    public var explicitName: String? = null
    public var ownerName: String? = null

    /**
     * Key example: a property items in class a.b.Foo, with no explicitName or ownerName, gives
     * "a.b.Foo::items"; if the owner is not a KClass, the key is just "items".
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): PropertyDelegate<Any, Any?> {
        // Ключ: явное имя, иначе "владелец::свойство" или просто имя свойства
        val resolvedName = explicitName ?: run {
            val ownerPrefix = ownerName ?: run {
                val callableRef = property as? CallableReference
                val owner = callableRef?.owner
                (owner as? KClass<*>)?.java?.canonicalName
            }

            if (ownerPrefix != null) {
                "$ownerPrefix::${property.name}"
            } else {
                property.name
            }
        }
        name = resolvedName
        return this
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): ArrayList<CharSequence>? {
        return ((thisRef as Bundle).getCharSequenceArrayList(name) ?: defaultValue)
    }

    /**
     * Assigning null writes nothing, so an earlier entry stays in the bundle.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        if (value != null) {
            val bundle = thisRef as Bundle
            val key = name
            val list = value as ArrayList<CharSequence>
            bundle.putCharSequenceArrayList(key, list)
        }
    }
}
