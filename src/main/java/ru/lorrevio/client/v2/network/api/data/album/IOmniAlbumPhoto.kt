/*
 * Exposes a read-only view of one album photo: its id, status flags, like and comment counts,
 * moderation status, URLs and comment info.
 */
package ru.lorrevio.client.v2.network.api.data.album

import ru.lorrevio.client.model.api.v6.PhotoUrls
import ru.lorrevio.client.v2.domain.album.OmniPhotoModerationStatus

interface IOmniAlbumPhoto {

    val photoId: Long
    val pending: Boolean
    val main: Boolean
    val verified: Boolean
    val likes: Int
    val liked: Boolean
    val voted: Boolean
    val voteable: Boolean
    val moderationStatus: OmniPhotoModerationStatus
    val urls: PhotoUrls
    /**
     * Width and height may be null, so callers must handle an unknown size.
     */
    val width: Int?
    val height: Int?
    val commentsCount: Int
    val portrait: Boolean
    val commentInfo: ICommentInfo

}
