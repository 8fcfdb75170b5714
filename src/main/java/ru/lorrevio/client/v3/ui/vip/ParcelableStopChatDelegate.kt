/*
 * Reads and writes an optional StopChat in a Bundle under a key chosen once in provideDelegate,
 * which has to run before any get or set because name is lateinit.
 */
package ru.lorrevio.client.v3.ui.vip

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

class ParcelableStopChatDelegate(
    private val key: String? = null,
    private val prefix: String? = null,
) : PropertyDelegate<Bundle, StopChat?> {
    private lateinit var name: String

    /**
     * Key precedence is the key, then prefix::property, then the owner's canonical name::property,
     * then the property name.
     */
    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): PropertyDelegate<Bundle, StopChat?> {
        // Без явного ключа используется имя владельца свойства
        name = this.key ?: this.prefix?.let { "$it::${prop.name}" }
            ?: ((prop as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName?.let { "$it::${prop.name}" }
            ?: prop.name
        return this
    }

    override fun getValue(
        thisRef: Bundle,
        property: KProperty<*>
    ): StopChat? {
        // Returns null when nothing is stored under the key.
        return BundleCompat.getParcelable(thisRef, name, StopChat::class.java)
    }

    override fun setValue(
        thisRef: Bundle,
        property: KProperty<*>,
        value: StopChat?
    ) {
        // Null writes nothing, so an earlier value under the key stays in the bundle.
        value?.let { thisRef.putParcelable(name, it) }
    }
}
