package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Делегат, предоставляющий доступ к значению свойства извлекаемого из [Intent] extras
 *
 * Если ключ отсутствует в extras [Intent], делегат возвращает [defaultValue].
 */
class ByteExtraWithDefaultDelegate : PropertyDelegate<Intent, Byte?> {

    /**
     * Read only in provideDelegate, so they must be set before the property is bound.
     */
    var explicitName: String? = null
    var ownerName: String? = null
    /**
     * Returned only when the key is absent from the extras.
     */
    var defaultValue: Byte = 0.toByte()
    /**
     * Assigned only in provideDelegate. Earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ByteExtraWithDefaultDelegate {
        // Явный ключ, иначе "префикс::имя свойства" (по умолчанию префикс - каноническое имя класса-владельца),
        // иначе имя свойства
        name = explicitName ?: (ownerName ?: (property as? CallableReference)?.owner?.let { ownerRef ->
            (ownerRef as? KClass<*>)?.java?.canonicalName
        })?.let { owner -> "$owner::${property.name}" } ?: property.name
        return this
    }

    override operator fun getValue(thisRef: Intent, property: KProperty<*>): Byte {
        // A key present with another type yields 0 from getByteExtra, not defaultValue.
        return thisRef.takeIf { it.hasExtra(name) }?.getByteExtra(name, 0) ?: defaultValue
    }

    override operator fun setValue(thisRef: Intent, property: KProperty<*>, value: Byte?) {
        // A null assignment is ignored, so reads keep returning the old stored value.
        if (value != null) thisRef.putExtra(name, value)
    }
}
