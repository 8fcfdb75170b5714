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
class BooleanExtraDelegate : PropertyDelegate<Intent, Boolean?> {

    /**
     * Setting explicitName or ownerName after provideDelegate has run has no effect, because the
     * key is computed once there.
     */
    var explicitName: String? = null
    var ownerName: String? = null
    /**
     * Assigned only in provideDelegate. Reading or writing before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): BooleanExtraDelegate {
        // Явный ключ, иначе "префикс::имя свойства" (по умолчанию префикс - каноническое имя класса-владельца),
        // иначе имя свойства
        name = explicitName ?: (ownerName ?: (property as? CallableReference)?.owner?.let { ownerRef ->
            (ownerRef as? KClass<*>)?.java?.canonicalName
        })?.let { owner -> "$owner::${property.name}" } ?: property.name
        return this
    }

    override operator fun getValue(thisRef: Intent, property: KProperty<*>): Boolean? {
        // The hasExtra check is what separates "absent" (null) from a stored false. The false
        // argument is returned only when the key holds a non-boolean value.
        return thisRef.takeIf { it.hasExtra(name) }?.getBooleanExtra(name, false)
    }

    override operator fun setValue(thisRef: Intent, property: KProperty<*>, value: Boolean?) {
        // Assigning null leaves any existing extra in place. It cannot remove the key.
        if (value != null) thisRef.putExtra(name, value)
    }
}
