package ru.lorrevio.client.api.ql.type

import unnamed.RawValueEnum

/**
 * Raw strings must match the server exactly; lookup is case-sensitive.
 */
enum class Constitution(private val rawValue: String) : RawValueEnum {
    THIN("Thin"),
    NORMAL("Normal"),
    SPORTS("Sports"),
    ATHLETIC("Athletic"),
    THICK("Thick"),
    STOUT("Stout"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Returns UNKNOWN__ for any value added on the server before the client knows it.
         */
        fun fromRawValue(rawValue: String): Constitution = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
