package ru.lorrevio.client.api.ql.type

import unnamed.RawValueEnum

/**
 * Here the raw values equal the entry names, unlike most of these enums.
 */
enum class AvailablePromoServices(private val rawValue: String) : RawValueEnum {
    TEAMO("TEAMO"),
    ASTROSTAR("ASTROSTAR"),
    VIBER("VIBER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Any service the client does not list falls back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): AvailablePromoServices = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
