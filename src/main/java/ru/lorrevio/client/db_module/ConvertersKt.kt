/*
 * Gson helpers for JSON lists. listFromJson builds a parameterized List<T> type at runtime because
 * T is erased. It returns null for null text, for JSON null, and for an empty list when
 * nullIfEmpty is set.
 */
@file:JvmName("ConvertersKt")

package ru.lorrevio.client.db_module

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal fun <T> String?.listFromJson(gson: Gson, clazz: Class<T>?, nullIfEmpty: Boolean = true): List<T>? {
    if (this == null) {
        return null
    }
    val listType: Type = TypeToken.getParameterized(List::class.java, clazz).type
    val list: List<T>? = gson.fromJson(this, listType)
    if (list == null) {
        return null
    }
    return if (list.isEmpty() && nullIfEmpty) {
        null
    } else list
}

internal fun <T> List<T>.toJson(gson: Gson): String? {
    return gson.toJson(this)
}
