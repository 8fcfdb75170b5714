/*
 * Binds a Kotlin property to a single key in IPreferencesStorage, so every read and write goes
 * straight to storage instead of a backing field. On a read, the type of the default value decides
 * which typed getter is called. On a write, the type of the assigned value decides which typed
 * setter is called. The private constructor means the companion factories are the only way to
 * build one.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.lorrevio.client.v2.data.source.local.account.IPreferencesStorage

class PreferencesField<T : Any> private constructor(
    private val preferences: IPreferencesStorage,
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {

    companion object {
        /**
         * T is unbounded apart from Any, but only String, Int, Long, Float and Boolean are
         * handled; any other type builds fine and then throws on the first read or write. A Float
         * field has no typed factory and goes through this one.
         */
        fun <T : Any> create(preferences: IPreferencesStorage, key: String, defaultValue: T) =
            PreferencesField(preferences, key, defaultValue)

        fun createBoolean(preferences: IPreferencesStorage, key: String, defaultValue: Boolean = false) =
            PreferencesField(preferences, key, defaultValue)

        fun createInt(preferences: IPreferencesStorage, key: String, defaultValue: Int = 0) =
            PreferencesField(preferences, key, defaultValue)

        fun createLong(preferences: IPreferencesStorage, key: String, defaultValue: Long = 0) =
            PreferencesField(preferences, key, defaultValue)

        fun createString(preferences: IPreferencesStorage, key: String, defaultValue: String = "") =
            PreferencesField(preferences, key, defaultValue)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T = when (defaultValue) {
        is String -> preferences.getString(key, defaultValue)
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        else -> throw IllegalArgumentException("Unknown type $defaultValue")
    } as T

    /**
     * The branch follows the type of the new value rather than the default.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = when (value) {
        is String -> preferences.putString(key, value)
        is Int -> preferences.putInt(key, value)
        is Long -> preferences.putLong(key, value)
        is Float -> preferences.putFloat(key, value)
        is Boolean -> preferences.putBoolean(key, value)
        else -> throw IllegalArgumentException("Unknown type $value")
    }
}
