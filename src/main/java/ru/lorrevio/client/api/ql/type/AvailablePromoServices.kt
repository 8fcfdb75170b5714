/*
 * Mirrors the server's AvailablePromoServices enum, whose wire strings equal the constant names.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class AvailablePromoServices(val rawValue: String) : RawValueEnum {
    TEAMO("TEAMO"),
    ASTROSTAR("ASTROSTAR"),
    VIBER("VIBER"),
    UNKNOWN__("UNKNOWN__");

    companion object {

        val type: EnumType = EnumType("AvailablePromoServices", listOf("TEAMO", "ASTROSTAR", "VIBER"))

        /**
         * Matching is case-sensitive, so "viber" falls back to UNKNOWN__ although "VIBER" maps to
         * VIBER.
         */
        fun safeValueOf(rawValue: String): AvailablePromoServices = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
