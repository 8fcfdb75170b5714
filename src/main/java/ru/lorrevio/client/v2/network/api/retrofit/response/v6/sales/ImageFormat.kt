/*
 * Describes an image format read from JSON and translates its wire type into the interface's own
 * IImageFormat.Type.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.IImageFormat

class ImageFormat(
        @SerializedName("formatId") override val id: Int,
        @SerializedName("type") val type: FormatType,
        @SerializedName("urlTemplate") override val template: String,
        @SerializedName("width") override val width: Int,
        @SerializedName("height") val height: Int
) : IImageFormat {
    /**
     * Maps each wire value to its interface type, so TYPE_PNG becomes PNG; the when is exhaustive,
     * so any new FormatType constant needs a branch here.
     */
    val formatType: IImageFormat.Type = when (type) {
        FormatType.TYPE_GIF -> IImageFormat.Type.GIF
        FormatType.TYPE_PNG -> IImageFormat.Type.PNG
        FormatType.TYPE_SVG -> IImageFormat.Type.SVG
    }

    /**
     * Gson matches the lowercase strings gif, png and svg to these constants.
     */
    enum class FormatType {
        @SerializedName("gif") TYPE_GIF,
        @SerializedName("png") TYPE_PNG,
        @SerializedName("svg") TYPE_SVG
    }
}
