package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Maps a property onto a String array extra of the receiving Intent.
 *
 * The property type is [T]: [decoder] and [encoder] convert it to and from the raw extra.
 */
class StringArrayDelegate<T> : PropertyDelegate<Any?, T> {
    lateinit var name: String

    var qualifiedName: String? = null

    var ownerName: String? = null

    /**
     * Gets null when no String array is stored under the key.
     */
    lateinit var decoder: (Array<String>?) -> T

    lateinit var encoder: (T) -> Array<String>?

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringArrayDelegate<T> {
        // Without an explicit owner, the declaring class's canonical name is used
        this.name = qualifiedName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { o -> "$o::${property.name}" }
            ?: property.name
        // A qualifiedName, when set, is used verbatim; otherwise the key is "Owner::property", or
        // the bare property name when no owner is known.
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val intent = thisRef as Intent
        // Returns null if the key is absent or holds a value of another type.
        val value = intent.getStringArrayExtra(this.name)
        return decoder.invoke(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Null is skipped, so the stored extra is kept rather than cleared.
        value ?: return
        val encoded = encoder.invoke(value)
        val intent = thisRef as Intent
        intent.putExtra(this.name, encoded)
    }
}

/**
 * Property delegate that stores an Array<String> extra on an Intent; a receiver that is not an
 * Intent throws ClassCastException.
 */
fun StringArrayDelegate(explicitKey: String?, ownerKey: String?): StringArrayDelegate<Array<String>?> =
    StringArrayDelegate<Array<String>?>().apply {
        qualifiedName = explicitKey
        ownerName = ownerKey
        decoder = { it }
        // Assigning null writes nothing, so an earlier value is kept.
        encoder = { it }
    }
