package ru.lorrevio.client.api.ql.type

import unnamed.RawValueEnum

/**
 * Single-letter raw codes; any other value, lowercase included, becomes UNKNOWN__.
 */
enum class Gender(private val rawValue: String) : RawValueEnum {
    M("M"),
    F("F"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): Gender = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
