/*
 * Mirrors the server's Gender enum, coded as the single letters M and F.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class Gender(val rawValue: String) : RawValueEnum {
    M("M"),
    F("F"),
    UNKNOWN__("UNKNOWN__");

    companion object {

        val type: EnumType = EnumType("Gender", listOf("M", "F"))

        /**
         * Any other string, including lower-case "m", returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): Gender = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
