/*
 * Pairs a setting category with an optional typed value that defaults to null.
 */
package ru.lorrevio.client.core_module.settings

data class SettingValue<T>(
    val category: SettingCategory,
    val value: T? = null
)
