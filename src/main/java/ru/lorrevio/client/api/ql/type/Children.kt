package ru.lorrevio.client.api.ql.type

import unnamed.RawValueEnum

/**
 * Raw values are the server's CamelCase strings; renaming an entry must keep its raw string.
 */
enum class Children(private val rawValue: String) : RawValueEnum {
    NO("No"),
    WANT("Want"),
    TOGETHER("Together"),
    APART("Apart"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Unrecognized input, including an empty string, maps to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): Children = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
