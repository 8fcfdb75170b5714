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
class LongExtraWithDefaultDelegate(
        val explicitName: String?,
        val ownerName: String?,
        val defaultValue: Long
) : PropertyDelegate<Intent, Long?> {

    /**
     * Assigned only in provideDelegate. Earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String

    /**
     * The key is fixed once, when the delegate is bound. For example, a property id in class a.B
     * gets the key "a.B::id".
     */
    override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): LongExtraWithDefaultDelegate {
        // Явный ключ, иначе "префикс::имя свойства" (по умолчанию префикс - каноническое имя класса-владельца),
        // иначе имя свойства
        name = explicitName ?: (ownerName ?: (property as? CallableReference)?.owner?.let { ownerRef ->
            (ownerRef as? KClass<*>)?.java?.canonicalName
        })?.let { owner -> "$owner::${property.name}" } ?: property.name
        return this
    }

    override operator fun getValue(thisRef: Intent, property: KProperty<*>): Long {
        // defaultValue applies only when the key is absent. A key holding another type, such as an
        // Int, yields 0L.
        return thisRef.takeIf { it.hasExtra(name) }?.getLongExtra(name, 0L) ?: defaultValue
    }

    override operator fun setValue(thisRef: Intent, property: KProperty<*>, value: Long?) {
        // A null assignment is ignored, so reads keep returning the old stored value.
        if (value != null) thisRef.putExtra(name, value)
    }
}
