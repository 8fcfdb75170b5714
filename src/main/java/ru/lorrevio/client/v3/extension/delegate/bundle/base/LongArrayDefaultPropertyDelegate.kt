/*
 * Links a LongArray property to a Bundle entry and returns a stored fallback when the entry is
 * absent; setParams must run before provideDelegate computes the key.
 */
package ru.lorrevio.client.v3.extension.delegate.bundle.base

import android.os.Bundle
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class LongArrayDefaultPropertyDelegate : PropertyDelegate<Any?, LongArray?> {

    lateinit var name: String
    var explicitName: String? = null
    var ownerName: String? = null
    /**
     * The empty array survives only when setParams is never called.
     */
    var defaultValue: LongArray = LongArray(0)

    // Bundle key: the explicit key, else "Owner::property", else the bare property name
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): LongArrayDefaultPropertyDelegate {
        // Example: key "times" given with owner q.R still gives times, since explicitName wins
        // outright.
        name = explicitName
            ?: (ownerName ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName)
                ?.let { "$it::${property.name}" }
            ?: property.name
        return this
    }

    /**
     * Non-null, narrowing LongArray?, because absent or mistyped entries fall back to
     * defaultValue.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): LongArray =
        (thisRef as Bundle).getLongArray(name) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: LongArray?) {
        // Null writes nothing.
        value?.let { (thisRef as Bundle).putLongArray(name, it) }
    }

    fun setParams(key: String?, owner: String?, defaultValue: LongArray): LongArrayDefaultPropertyDelegate =
        apply {
            explicitName = key
            ownerName = owner
            this.defaultValue = defaultValue
        }
}
