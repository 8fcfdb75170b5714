package ru.lorrevio.client.v3.extension.delegate.intent.base

import android.content.Intent
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.lorrevio.client.v3.extension.delegate.PropertyDelegate

/**
 * Делегат, предоставляющий доступ к значению свойства извлекаемого из [Intent] extras
 *
 * Если ключ отсутствует в extras [Intent], делегат возвращает null.
 */
class ByteExtraDelegate : PropertyDelegate<Intent, Byte?> {

    /**
     * Changing these after provideDelegate does not change the key that is already computed.
     */
    var explicitName: String? = null
    var ownerName: String? = null
    /**
     * Assigned only in provideDelegate. Earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ByteExtraDelegate {
        // Явный ключ, иначе "префикс::имя свойства" (по умолчанию префикс - каноническое имя класса-владельца),
        // иначе имя свойства
        name = explicitName ?: (ownerName ?: (property as? CallableReference)?.owner?.let { ownerRef ->
            (ownerRef as? KClass<*>)?.java?.canonicalName
        })?.let { owner -> "$owner::${property.name}" } ?: property.name
        return this
    }

    override operator fun getValue(thisRef: Intent, property: KProperty<*>): Byte? {
        // Null means the key is absent. The 0 argument is returned only when the key holds a
        // non-byte value.
        return thisRef.takeIf { it.hasExtra(name) }?.getByteExtra(name, 0)
    }

    override operator fun setValue(thisRef: Intent, property: KProperty<*>, value: Byte?) {
        // Assigning null leaves any existing extra unchanged rather than removing it.
        if (value != null) thisRef.putExtra(name, value)
    }
}
