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
class IntExtraDelegate(
    val explicitName: String?,
    val ownerName: String?
) : PropertyDelegate<Intent, Int?> {

    /**
     * Assigned only in provideDelegate. Earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    /**
     * The key is fixed once, when the delegate is bound. For example, a property count in class
     * a.B gets the key "a.B::count".
     */
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntExtraDelegate {
        // Явный ключ, иначе "префикс::имя свойства" (по умолчанию префикс - каноническое имя класса-владельца),
        // иначе имя свойства
        name = explicitName ?: (ownerName ?: (property as? CallableReference)?.owner?.let { ownerRef ->
            (ownerRef as? KClass<*>)?.java?.canonicalName
        })?.let { owner -> "$owner::${property.name}" } ?: property.name
        return this
    }

    override operator fun getValue(thisRef: Intent, property: KProperty<*>): Int? {
        // Null means absent. The 0 argument is returned only when the key holds a non-int value.
        return thisRef.takeIf { it.hasExtra(name) }?.getIntExtra(name, 0)
    }

    override operator fun setValue(thisRef: Intent, property: KProperty<*>, value: Int?) {
        // Assigning null leaves any existing extra in place, so null cannot clear the key.
        if (value != null) thisRef.putExtra(name, value)
    }
}
