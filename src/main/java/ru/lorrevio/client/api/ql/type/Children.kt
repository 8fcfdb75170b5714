/*
 * Mirrors the server's Children enum with its four known answers plus an UNKNOWN__ fallback.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class Children(val rawValue: String) : RawValueEnum {
    NO("No"),
    WANT("Want"),
    TOGETHER("Together"),
    APART("Apart"),
    UNKNOWN__("UNKNOWN__");

    companion object {

        val type: EnumType = EnumType("Children", listOf("No", "Want", "Together", "Apart"))

        /**
         * Any string other than the four listed in type, such as "Yes", becomes UNKNOWN__ rather
         * than an exception.
         */
        fun safeValueOf(rawValue: String): Children = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
