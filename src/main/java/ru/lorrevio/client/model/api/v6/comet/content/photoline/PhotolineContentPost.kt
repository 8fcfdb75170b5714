/*
 * Channel event for a new photoline post, with its author, photo URLs, number and optional
 * message, tagged with content type 1.
 */
package ru.lorrevio.client.model.api.v6.comet.content.photoline

import ru.lorrevio.client.model.api.IPhotolineContent
import ru.lorrevio.client.model.api.IPhotolinePost
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

import com.google.gson.annotations.SerializedName

/**
 * The raw message stays private, and callers read it only through photolineMessage.
 */
data class PhotolineContentPost(
    @SerializedName("id") override val id: Int,
    @SerializedName("user") override val user: PhotolineUser,
    @SerializedName("photo") override val photoUrls: PhotoUrls,
    @SerializedName("num") override val number: Int,
    @SerializedName("message") private val message: PhotolineText?
) : ChannelContent(), IPhotolineContent, IPhotolinePost {

    /**
     * Type code 1 marks a new post.
     */
    override val contentType: Int
        get() = 1

    /**
     * Returns only the original text and ignores translit; a missing message or orig gives an
     * empty string.
     */
    override val photolineMessage: String
        get() = message?.orig ?: ""

}
