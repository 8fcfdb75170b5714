/*
 * Mirrors the server's AlcoholAttitude enum, keeping each constant's exact wire string.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class AlcoholAttitude(val rawValue: String) : RawValueEnum {
    NO("No"),
    SOMETIMES("Sometimes"),
    YES("Yes"),
    UNKNOWN__("UNKNOWN__");

    companion object {

        val type: EnumType = EnumType("AlcoholAttitude", listOf("No", "Sometimes", "Yes"))

        /**
         * Exact, case-sensitive match on rawValue: "Sometimes" gives SOMETIMES, while "sometimes"
         * or any unlisted string gives UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): AlcoholAttitude = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
