package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Maps a property onto an ArrayList<CharSequence> extra of the receiving Intent.
 */
class CharSequenceArrayListDelegate : PropertyDelegate {
    lateinit var name: String

    var qualifiedName: String? = null

    var ownerName: String? = null

    /**
     * The decoder must cope with null, which a missing extra produces.
     */
    lateinit var decoder: (ArrayList<CharSequence>?) -> Any?

    lateinit var encoder: (Any?) -> ArrayList<CharSequence>?

    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): CharSequenceArrayListDelegate {
        // Without an explicit owner, the declaring class's canonical name is used
        this.name = qualifiedName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { o -> "$o::${property.name}" }
            ?: property.name
        // Returning this binds this instance and its computed key to the property.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val intent = thisRef as Intent
        // Yields null when the key is missing or holds a different type.
        val value = intent.getCharSequenceArrayListExtra(this.name)
        return decoder.invoke(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null assignments are no-ops; the existing list extra remains.
        value ?: return
        val encoded = encoder.invoke(value)
        val intent = thisRef as Intent
        // The encoder may return null, and that null is stored under the key.
        intent.putCharSequenceArrayListExtra(this.name, encoded)
    }
}
