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
class BooleanExtraWithDefaultDelegate(
    val explicitName: String?,
    val ownerName: String?,
    val defaultValue: Boolean
) : PropertyDelegate<Intent, Boolean?> {
    /**
     * Assigned only in provideDelegate. Access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    /**
     * The key is fixed once, when the delegate is bound. For example, a property flag in class a.B
     * gets the key "a.B::flag".
     */
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): BooleanExtraWithDefaultDelegate {
        // Явный ключ, иначе "префикс::имя свойства" (по умолчанию префикс - каноническое имя класса-владельца),
        // иначе имя свойства
        name = explicitName ?: (ownerName ?: (property as? CallableReference)?.owner?.let { ownerRef ->
            (ownerRef as? KClass<*>)?.java?.canonicalName
        })?.let { owner -> "$owner::${property.name}" } ?: property.name
        return this
    }

    override operator fun getValue(thisRef: Intent, property: KProperty<*>): Boolean {
        // defaultValue applies only when the key is absent. A key holding another type yields
        // false, not defaultValue.
        return thisRef.takeIf { it.hasExtra(name) }?.getBooleanExtra(name, false) ?: defaultValue
    }

    override operator fun setValue(thisRef: Intent, property: KProperty<*>, value: Boolean?) {
        // A null assignment is ignored, so the key keeps its previous value and a later read still
        // returns it.
        if (value != null) thisRef.putExtra(name, value)
    }
}
