/*
 * Maps a raw image type string from the server to a known image kind.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.gifts

enum class GiftImageKind(val rawValue: String) {
    SVG("svg"),
    PNG("png"),
    JPG("jpg"),
    GIF("gif"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, such as "PNG", gives UNKNOWN.
         */
        fun safeValueOf(rawValue: String): GiftImageKind = values().find { it.rawValue == rawValue } ?: UNKNOWN
    }
}
