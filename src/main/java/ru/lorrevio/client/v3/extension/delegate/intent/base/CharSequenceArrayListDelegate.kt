package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Maps a property onto an ArrayList<CharSequence> extra of the receiving Intent.
 *
 * The property type is [T]: [decoder] and [encoder] convert it to and from the raw extra.
 */
class CharSequenceArrayListDelegate<T> : PropertyDelegate<Any?, T> {
    lateinit var name: String

    var qualifiedName: String? = null

    var ownerName: String? = null

    /**
     * The decoder must cope with null, which a missing extra produces.
     */
    lateinit var decoder: (ArrayList<CharSequence>?) -> T

    lateinit var encoder: (T) -> ArrayList<CharSequence>?

    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): CharSequenceArrayListDelegate<T> {
        // Without an explicit owner, the declaring class's canonical name is used
        this.name = qualifiedName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { o -> "$o::${property.name}" }
            ?: property.name
        // Returning this binds this instance and its computed key to the property.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val intent = thisRef as Intent
        // Yields null when the key is missing or holds a different type.
        val value = intent.getCharSequenceArrayListExtra(this.name)
        return decoder.invoke(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Null assignments are no-ops; the existing list extra remains.
        value ?: return
        val encoded = encoder.invoke(value)
        val intent = thisRef as Intent
        // The encoder may return null, and that null is stored under the key.
        intent.putCharSequenceArrayListExtra(this.name, encoded)
    }
}

/**
 * Binds a property to an ArrayList<CharSequence> extra of the Intent it is read from or written
 * to; the key is fixed once in provideDelegate.
 */
fun CharSequenceArrayListDelegate(cachedName: String?, ownerName: String?): CharSequenceArrayListDelegate<ArrayList<CharSequence>?> =
    CharSequenceArrayListDelegate<ArrayList<CharSequence>?>().apply {
        qualifiedName = cachedName
        this.ownerName = ownerName
        // Throws ClassCastException unless the property lives on an Intent; an absent key reads as
        // null.
        decoder = { it }
        // Assigning null leaves any stored extra in place, so a later read still returns the old
        // list.
        encoder = { it }
    }
