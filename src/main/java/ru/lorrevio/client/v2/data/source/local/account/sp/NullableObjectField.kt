/*
 * Property delegate that stores an optional object as JSON under one key. A read returns null for
 * blank text and otherwise parses it with Gson. A write stores "" for null and serializes any
 * other value. The companion factories build fields for EdnaInfo and Location.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.lorrevio.client.core_module.edna.EdnaInfo
import ru.lorrevio.client.data.geo.Location
import ru.lorrevio.client.v2.data.source.local.account.IPreferencesStorage

/**
 * Property delegate class that simplifies usage of shared preferences by delegating access to
 * some preference using property syntax.
 *
 * @see IPreferencesStorage
 */
class NullableObjectField<T>(
    private val storage: IPreferencesStorage,
    private val key: String,
    private val typeToken: TypeToken<T>
) : ReadWriteProperty<Any, T?> {

    companion object {
        fun createEdnaUserField(
            preferences: IPreferencesStorage,
            key: String
        ): NullableObjectField<EdnaInfo?> {
            return NullableObjectField(
                preferences,
                key,
                object : TypeToken<EdnaInfo?>() {}
            )
        }

        fun createLocationField(
            preferences: IPreferencesStorage,
            key: String
        ): NullableObjectField<Location?> {
            return NullableObjectField(
                preferences,
                key,
                object : TypeToken<Location?>() {}
            )
        }
    }

    private val gson = Gson()

    /**
     * There is no default value, so a missing or blank entry reads as null. Malformed JSON makes
     * Gson throw.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        val value = storage.getString(key, "")
        return if (value.isNullOrBlank()) null else {
            gson.fromJson(value, typeToken.type)
        }
    }

    /**
     * Writing "" instead of removing the key makes getValue's blank check the only null case, so a
     * null write reads back as null.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        storage.putString(key, if (value == null) "" else gson.toJson(value))
    }
}
