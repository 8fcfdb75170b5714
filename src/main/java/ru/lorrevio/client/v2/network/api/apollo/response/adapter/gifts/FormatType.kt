/*
 * Gift image file types, matched against format type raw values.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.gifts

internal enum class FormatType(val type: String) {
    SVG("svg"),
    PNG("png"),
    JPG("jpg"),
    GIF("gif")
}
