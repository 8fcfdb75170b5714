/*
 * Mirrors the server's Constitution enum; type lists the six known wire strings in declaration
 * order.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class Constitution(val rawValue: String) : RawValueEnum {
    THIN("Thin"),
    NORMAL("Normal"),
    SPORTS("Sports"),
    ATHLETIC("Athletic"),
    THICK("Thick"),
    STOUT("Stout"),
    UNKNOWN__("UNKNOWN__");

    companion object {

        val type: EnumType = EnumType("Constitution", listOf("Thin", "Normal", "Sports", "Athletic", "Thick", "Stout"))

        /**
         * SPORTS and ATHLETIC are separate constants, and only exact strings select them:
         * "Athletic" gives ATHLETIC, "athletic" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): Constitution = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
