/*
 * Mirrors the server's ContentType enum, distinguishing photo from comment content.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class ContentType(val rawValue: String) : RawValueEnum {
    PHOTO("PHOTO"),
    COMMENT("COMMENT"),
    UNKNOWN__("UNKNOWN__");

    companion object {

        val type: EnumType = EnumType("ContentType", listOf("PHOTO", "COMMENT"))

        /**
         * Raw values are upper case, so "PHOTO" maps to PHOTO and "Photo" to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ContentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
