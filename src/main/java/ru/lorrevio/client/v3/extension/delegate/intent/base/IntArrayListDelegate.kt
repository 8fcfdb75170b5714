package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Maps a property onto an ArrayList<Int> extra of the receiving Intent.
 */
class IntArrayListDelegate : PropertyDelegate {
    lateinit var name: String

    var qualifiedName: String? = null

    var ownerName: String? = null

    /**
     * A missing extra reaches the decoder as null, not as an empty list.
     */
    lateinit var decoder: (ArrayList<Int>?) -> Any?

    lateinit var encoder: (Any?) -> ArrayList<Int>?

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntArrayListDelegate {
        // Without an explicit owner, the declaring class's canonical name is used
        this.name = qualifiedName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { o -> "$o::${property.name}" }
            ?: property.name
        // Key example: property ids declared in class a.B becomes "a.B::ids".
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val intent = thisRef as Intent
        // Reads the Integer list form; an int array stored under the same key gives null.
        val value = intent.getIntegerArrayListExtra(this.name)
        return decoder.invoke(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null assignment writes nothing, leaving any previous list in place.
        value ?: return
        val encoded = encoder.invoke(value)
        val intent = thisRef as Intent
        intent.putIntegerArrayListExtra(this.name, encoded)
    }
}
