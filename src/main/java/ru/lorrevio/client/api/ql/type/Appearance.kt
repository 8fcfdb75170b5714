/*
 * Mirrors the server's Appearance enum; each constant stores the string sent over the wire, and
 * type registers the ten known strings with Apollo.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class Appearance(val rawValue: String) : RawValueEnum {
    EUROPEAN("European"),
    ASIAN("Asian"),
    CAUCASIAN("Caucasian"),
    INDIAN("Indian"),
    BLACK("Black"),
    HISPANIC("Hispanic"),
    MIDDLEEASTERN("MiddleEastern"),
    NATIVEAMERICAN("NativeAmerican"),
    MIXEDRACE("MixedRace"),
    OTHER("Other"),
    UNKNOWN__("UNKNOWN__");

    companion object {

        val type: EnumType = EnumType("Appearance", listOf("European", "Asian", "Caucasian", "Indian", "Black", "Hispanic", "MiddleEastern", "NativeAmerican", "MixedRace", "Other"))

        /**
         * Scans values() for an exact rawValue match: "MiddleEastern" yields MIDDLEEASTERN, but
         * "Middle Eastern" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): Appearance = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
