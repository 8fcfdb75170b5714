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
class CharExtraDelegate : PropertyDelegate<Intent, Char?> {

    /**
     * Changing these after provideDelegate does not change the already computed key.
     */
    var explicitName: String? = null
    var ownerName: String? = null
    /**
     * Assigned only in provideDelegate. Earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): CharExtraDelegate {
        // Явный ключ, иначе "префикс::имя свойства" (по умолчанию префикс - каноническое имя класса-владельца),
        // иначе имя свойства
        name = explicitName ?: (ownerName ?: (property as? CallableReference)?.owner?.let { ownerRef ->
            (ownerRef as? KClass<*>)?.java?.canonicalName
        })?.let { owner -> "$owner::${property.name}" } ?: property.name
        return this
    }

    override operator fun getValue(thisRef: Intent, property: KProperty<*>): Char? {
        // Null means absent. The '0' argument, the digit character, is returned only when the key
        // holds a non-char value.
        return thisRef.takeIf { it.hasExtra(name) }?.getCharExtra(name, '0')
    }

    override operator fun setValue(thisRef: Intent, property: KProperty<*>, value: Char?) {
        // Assigning null leaves any existing extra unchanged rather than removing it.
        if (value != null) thisRef.putExtra(name, value)
    }
}
