/*
 * Maps one gift from JSON, including a map of image formats, and builds a PNG image URL for a
 * requested pixel size. getClosestToSizePngGiftUrl first filters formatIds down to entries whose
 * type GiftImageKind.safeValueOf resolves to PNG. It then scans those entries once for the
 * smallest width difference.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.gifts

import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.v2.network.api.data.IProfileGift
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

import com.google.gson.annotations.SerializedName

class GiftResponse(
        @SerializedName("giftId") override val id: Int,
        @SerializedName("profileIdTo") override val profileIdTo: Int,
        @SerializedName("greeting") override val text: String,
        @SerializedName("type") override val type: String,
        @SerializedName("authorProfile") override val authorProfile: Profile,
        @SerializedName("isAuthorHidden") override val isAuthorHidden: Boolean,
        @SerializedName("formats") override val formatIds: Map<String, GiftFormat>) : IProfileGift, RetrofitResponseApi6() {

    // Picks the PNG format whose width is closest to the requested size
    override fun getClosestToSizePngGiftUrl(size: Int): String? {
        // Only PNG formats are collected, so if none exist the method returns null.
        val pngFormats = ArrayList<GiftFormat?>()
        for (format in formatIds.values) {
            if (GiftImageKind.safeValueOf(format.type) == GiftImageKind.PNG) {
                pngFormats.add(format)
            }
        }
        var closestPngFormat: GiftFormat? = null
        if (!pngFormats.isEmpty()) {
            closestPngFormat = pngFormats[0]
            var minDiff = Math.abs(size - (closestPngFormat?.width ?: 0))
            for (i in 1 until pngFormats.size) {
                val curDiff = Math.abs(size - (pngFormats[i]?.width ?: 0))
                // The strict comparison keeps the earlier format on ties: for size 100, widths 90
                // and 110 both differ by 10, so whichever came first wins. With widths 64, 128 and
                // 96, the differences are 36, 28 and 4, so 96 is chosen.
                if (minDiff > curDiff) {
                    closestPngFormat = pngFormats[i]
                    minDiff = curDiff
                }
            }
        }
        // The chosen format's urlTemplate is filled with this gift's type through String.format.
        return closestPngFormat?.let { String.format(it.urlTemplate, type) }
    }
}
