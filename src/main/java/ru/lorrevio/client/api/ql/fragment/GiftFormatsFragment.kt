/*
 * Holds the result of a gift-formats selection: a list of image formats, each with a required id,
 * kind and URL template, and optional dimensions.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment
import ru.lorrevio.client.api.ql.type.GiftImageKind

data class GiftFormatsFragment(
    val giftFormats: List<GiftFormat>,
) : Fragment.Data {
    data class GiftFormat(
        val formatId: Int,
        val type: GiftImageKind,
        val urlTemplate: String,
        val width: Int?,
        val height: Int?,
    )
}
