/*
 * Holds the comment options for one content item, which Gson fills from the matching JSON keys.
 */
package ru.lorrevio.client.model.api.v6

import ru.lorrevio.client.v2.network.api.data.album.ICommentInfo

import com.google.gson.annotations.SerializedName

/**
 * This is not a data class, so two instances are equal only when they are the same object.
 */
class CommentInfo(
    @SerializedName("contentId") override val contentId: String,
    @SerializedName("text") override val text: Boolean,
    @SerializedName("sticker") override val sticker: Boolean,
    @SerializedName("gift") override val gift: Boolean
) : ICommentInfo
