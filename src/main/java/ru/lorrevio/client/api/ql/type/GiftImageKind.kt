/*
 * Mirrors the server's GiftImageKind enum of image formats, whose wire strings are lower case.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.EnumType
import unnamed.RawValueEnum

enum class GiftImageKind(val rawValue: String) : RawValueEnum {
    SVG("svg"),
    PNG("png"),
    JPG("jpg"),
    GIF("gif"),
    UNKNOWN__("UNKNOWN__");

    companion object {

        val type: EnumType = EnumType("GiftImageKind", listOf("svg", "png", "jpg", "gif"))

        /**
         * "png" gives PNG, but "PNG" or an unlisted format such as "webp" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): GiftImageKind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun rawValue() = rawValue
}
