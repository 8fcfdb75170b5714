package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Maps a property onto an ArrayList<Int> extra of the receiving Intent.
 *
 * The property type is [T]: [decoder] and [encoder] convert it to and from the raw extra.
 */
class IntArrayListDelegate<T> : PropertyDelegate<Any?, T> {
    lateinit var name: String

    var qualifiedName: String? = null

    var ownerName: String? = null

    /**
     * A missing extra reaches the decoder as null, not as an empty list.
     */
    lateinit var decoder: (ArrayList<Int>?) -> T

    lateinit var encoder: (T) -> ArrayList<Int>?

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntArrayListDelegate<T> {
        // Without an explicit owner, the declaring class's canonical name is used
        this.name = qualifiedName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { o -> "$o::${property.name}" }
            ?: property.name
        // Key example: property ids declared in class a.B becomes "a.B::ids".
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val intent = thisRef as Intent
        // Reads the Integer list form; an int array stored under the same key gives null.
        val value = intent.getIntegerArrayListExtra(this.name)
        return decoder.invoke(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Null assignment writes nothing, leaving any previous list in place.
        value ?: return
        val encoded = encoder.invoke(value)
        val intent = thisRef as Intent
        intent.putIntegerArrayListExtra(this.name, encoded)
    }
}

/**
 * Binds a property to an ArrayList<Int> extra of an Intent, keyed by the name fixed in
 * provideDelegate.
 */
fun IntArrayListDelegate(cachedName: String?, ownerName: String?): IntArrayListDelegate<ArrayList<Int>?> =
    IntArrayListDelegate<ArrayList<Int>?>().apply {
        qualifiedName = cachedName
        this.ownerName = ownerName
        // Absent key gives null; the receiver must be an Intent or the cast throws.
        decoder = { it }
        // The unchecked cast cannot check element types, so a list holding non-Int elements is
        // stored as is.
        encoder = { it }
    }
