/*
 * Stores a property of an Intent as a Parcelable extra. The reader lambda turns the stored
 * Parcelable into the property value, and the writer lambda turns an assigned value into a
 * Parcelable. The Parcelable factory sets both lambdas and the naming inputs. provideDelegate then
 * derives the extra key once, and getValue and setValue both use it.
 */
package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Field delegate for extra [Parcelable] value in [Intent].
 * Raw extra data will be a [Parcelable].
 */
public class ParcelableDelegate :
    PropertyDelegate<Any?, Any?> {
    @PublishedApi
    internal lateinit var reader: (Parcelable?) -> Any?
    @PublishedApi
    internal lateinit var writer: (Any) -> Parcelable
    /**
     * explicitName comes from the factory's key argument, and ownerName comes from its prefix
     * argument.
     */
    @PublishedApi
    internal var explicitName: String? = null
    @PublishedApi
    internal var ownerName: String? = null
    @PublishedApi
    internal lateinit var name: String

    /**
     * Key selection works like this: a set key is used unchanged. Otherwise the key is
     * "prefix::prop", or "OwnerCanonicalName::prop" when no prefix is given. For example, prefix
     * "nav" with property item gives "nav::item".
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ParcelableDelegate {
        val explicitName = explicitName
        var ownerName = ownerName
        val propertyName = if (explicitName == null) {
            if (ownerName == null) {
                ownerName = (property as? CallableReference)?.owner.let { owner ->
                    (owner as? KClass<*>)?.java?.canonicalName
                }
            }
            if (ownerName != null) "$ownerName::${property.name}"
            else property.name
        } else explicitName

        name = propertyName

        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        thisRef as Intent
        // IntentCompat reads the extra typed as Parcelable::class.java, so reader gets null when
        // nothing is stored under the key.
        return reader(IntentCompat.getParcelableExtra(thisRef, name, Parcelable::class.java))
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null value is ignored and does not remove the existing extra.
        if (value == null) return
        thisRef as Intent
        thisRef.putExtra(name, writer(value))
    }
}
