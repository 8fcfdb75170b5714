/*
 * Keeps a ByteArray property in a Bundle under a key fixed by provideDelegate from the key and
 * owner given to setParams, and substitutes a fallback array when nothing readable is stored.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ByteArrayDefaultPropertyDelegate : PropertyDelegate<Any?, ByteArray?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    /**
     * The zero-length array stays only if setParams is never called.
     */
    var defaultValue: ByteArray = ByteArray(0)

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ByteArrayDefaultPropertyDelegate {
        // Example: owner a.b.Req and property body give a.b.Req::body, since ownerName takes the
        // place of the declaring class.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Declared non-null, narrowing the interface's ByteArray?, because the fallback covers the
     * missing case.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): ByteArray =
        (thisRef as Bundle).getByteArray(name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ByteArray?) {
        value?.let { (thisRef as Bundle).putByteArray(name, it) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: ByteArray): ByteArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
            this.defaultValue = defaultValue
        }

}
