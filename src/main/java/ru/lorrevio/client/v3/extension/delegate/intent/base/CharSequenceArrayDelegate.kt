package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Maps a property onto a CharSequence array extra of the Intent the property is read from or
 * written to.
 *
 * The property type is [T]: [decoder] and [encoder] convert it to and from the raw extra.
 */
class CharSequenceArrayDelegate<T> : PropertyDelegate<Any?, T> {
    lateinit var name: String

    var qualifiedName: String? = null

    var ownerName: String? = null

    /**
     * Converts the raw extra, null when the key is absent, into the property's value.
     */
    lateinit var decoder: (Array<CharSequence>?) -> T

    lateinit var encoder: (T) -> Array<CharSequence>?

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharSequenceArrayDelegate<T> {
        // Without an explicit owner, the declaring class's canonical name is used
        this.name = qualifiedName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { o -> "$o::${property.name}" }
            ?: property.name
        // Returning this makes the same instance the delegate, so the key fixed here is used for
        // every get and set.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Throws ClassCastException when the receiver is not an Intent.
        val intent = thisRef as Intent
        val value = intent.getCharSequenceArrayExtra(this.name)
        return decoder.invoke(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Assigning null leaves any existing extra untouched instead of removing it.
        value ?: return
        val encoded = encoder.invoke(value)
        val intent = thisRef as Intent
        intent.putExtra(this.name, encoded)
    }
}

/**
 * Property delegate that stores an Array<CharSequence> extra on an Intent; a receiver that is not
 * an Intent throws ClassCastException.
 */
fun CharSequenceArrayDelegate(explicitKey: String?, ownerKey: String?): CharSequenceArrayDelegate<Array<CharSequence>?> =
    CharSequenceArrayDelegate<Array<CharSequence>?>().apply {
        qualifiedName = explicitKey
        ownerName = ownerKey
        decoder = { it }
        // Assigning null writes nothing, so an earlier value is kept.
        encoder = { it }
    }
