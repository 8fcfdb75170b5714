package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Maps a property onto an ArrayList<String> extra of the receiving Intent.
 *
 * The property type is [T]: [decoder] and [encoder] convert it to and from the raw extra.
 */
class StringArrayListDelegate<T> : PropertyDelegate<Any?, T> {
    lateinit var name: String

    var qualifiedName: String? = null

    var ownerName: String? = null

    /**
     * Null is passed when the key holds no String list.
     */
    lateinit var decoder: (ArrayList<String>?) -> T

    lateinit var encoder: (T) -> ArrayList<String>?

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringArrayListDelegate<T> {
        // Without an explicit owner, the declaring class's canonical name is used
        this.name = qualifiedName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { o -> "$o::${property.name}" }
            ?: property.name
        // Returning this makes the instance, with its resolved key, the delegate.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val intent = thisRef as Intent
        // Returns null on a missing key or a value of another type.
        val value = intent.getStringArrayListExtra(this.name)
        return decoder.invoke(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Skipped for null, so the old extra stays in the Intent.
        value ?: return
        val encoded = encoder.invoke(value)
        val intent = thisRef as Intent
        intent.putStringArrayListExtra(this.name, encoded)
    }
}

/**
 * Binds a property to an ArrayList<String> extra of an Intent, with the key fixed in
 * provideDelegate.
 */
fun StringArrayListDelegate(cachedName: String?, ownerName: String?): StringArrayListDelegate<ArrayList<String>?> =
    StringArrayListDelegate<ArrayList<String>?>().apply {
        qualifiedName = cachedName
        this.ownerName = ownerName
        // A missing key reads as null; a non-Intent receiver throws ClassCastException.
        decoder = { it }
        // Assigning null does not clear the stored list.
        encoder = { it }
    }
