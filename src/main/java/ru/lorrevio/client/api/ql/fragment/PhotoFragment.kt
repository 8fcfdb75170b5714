/*
 * Holds one photo as nested immutable values: a numeric id, four image URLs of which only xHuge
 * may be null, an optional face position whose percent pair may also be null, a verified flag and
 * a moderation status.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment

import ru.lorrevio.client.api.ql.type.MyPhotoModerationStatus

data class PhotoFragment(
    val id: Long,
    val urls: Urls,
    val relativeFaceCenter: RelativeFaceCenter?,
    val verified: Boolean,
    val moderation: Moderation
) : Fragment.Data {
    data class Urls(
        val square: String,
        val squareLarge: String,
        val xHuge: String?,
        val huge: String
    )

    data class RelativeFaceCenter(
        val percent: Percent?
    )

    data class Percent(
        val x: Int,
        val y: Int
    )

    data class Moderation(
        val status: MyPhotoModerationStatus
    )
}
