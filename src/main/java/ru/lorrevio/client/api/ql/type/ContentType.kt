package ru.lorrevio.client.api.ql.type

import unnamed.RawValueEnum

/**
 * Raw values are uppercase and equal to the entry names.
 */
enum class ContentType(private val rawValue: String) : RawValueEnum {
    PHOTO("PHOTO"),
    COMMENT("COMMENT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Unlisted content kinds come back as UNKNOWN__, so callers must handle that entry.
         */
        fun fromRawValue(rawValue: String): ContentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
