/*
 * Builds a gift image URL by picking one suitable format and putting the image name into that
 * format's URL template. The URL is worked out once, on first access.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.gifts

import ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment
import ru.lorrevio.client.api.ql.fragment.GiftImageFragment

internal class GiftImageAdapter(
    private val giftImageFragment: GiftImageFragment,
    private val giftFormatsFragment: GiftFormatsFragment
) {

    val url by lazy {
        val bestImageFormat = getBestImageFormat()
        // Null when no format qualifies.
        bestImageFormat?.urlTemplate?.let {
            String.format(it, giftImageFragment.image.name)
        }
    }

    /**
     * Formats the image lists by id are kept only if they are PNG, or JPG with both height and
     * width set. The tallest one wins: for a PNG of height 100 and a JPG of height 200, the JPG is
     * chosen.
     */
    private fun getBestImageFormat(): GiftFormatsFragment.GiftFormat? {
        return giftFormatsFragment.giftFormats
            .filter { format ->
                giftImageFragment.image.formats.contains(format.formatId)
            }
            .filter {
                val formatType = it.type.rawValue
                formatType == FormatType.PNG.type
                        || (formatType == FormatType.JPG.type && it.height != null && it.width != null)
            }
            .maxWithOrNull(compareBy<GiftFormatsFragment.GiftFormat> { it.height })
    }
}
