package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Maps a property onto a CharSequence array extra of the Intent the property is read from or
 * written to.
 */
class CharSequenceArrayDelegate : PropertyDelegate {
    lateinit var name: String

    var qualifiedName: String? = null

    var ownerName: String? = null

    /**
     * Converts the raw extra, null when the key is absent, into the property's value.
     */
    lateinit var decoder: (Array<CharSequence>?) -> Any?

    lateinit var encoder: (Any?) -> Array<CharSequence>?

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceArrayDelegate {
        // Without an explicit owner, the declaring class's canonical name is used
        this.name = qualifiedName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { o -> "$o::${property.name}" }
            ?: property.name
        // Returning this makes the same instance the delegate, so the key fixed here is used for
        // every get and set.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Throws ClassCastException when the receiver is not an Intent.
        val intent = thisRef as Intent
        val value = intent.getCharSequenceArrayExtra(this.name)
        return decoder.invoke(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Assigning null leaves any existing extra untouched instead of removing it.
        value ?: return
        val encoded = encoder.invoke(value)
        val intent = thisRef as Intent
        intent.putExtra(this.name, encoded)
    }
}
