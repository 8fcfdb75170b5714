/*
 * Describes one album photo as Gson parses it: its URLs, flags for portrait, pending, verified,
 * liked, voted, voteable and main, counts of likes and comments, moderation status, optional
 * dimensions and comment info, all exposed through IOmniAlbumPhoto.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.domain.album.OmniPhotoModerationStatus
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto

/**
 * A plain class rather than a data class, so two instances compare equal only when they are the
 * same object; width and height are the only fields declared nullable.
 */
class OmniAlbumPhoto(
        @SerializedName("photoId")
        override val photoId: Long,
        @SerializedName("urls")
        override val urls: PhotoUrls,
        @SerializedName("portrait")
        override val portrait: Boolean,
        @SerializedName("pending")
        override val pending: Boolean,
        @SerializedName("verified")
        override val verified: Boolean,
        @SerializedName("likes")
        override val likes: Int,
        @SerializedName("liked")
        override val liked: Boolean,
        @SerializedName("voted")
        override val voted: Boolean,
        @SerializedName("voteable")
        override val voteable: Boolean,
        @SerializedName("main")
        override val main: Boolean,
        @SerializedName("commentsCount")
        override val commentsCount: Int,
        @SerializedName("moderationStatus")
        override val moderationStatus: OmniPhotoModerationStatus,
        @SerializedName("width")
        override val width: Int?,
        @SerializedName("height")
        override val height: Int?,
        @SerializedName("commentInfo")
        override val commentInfo: CommentInfo
) : IOmniAlbumPhoto
