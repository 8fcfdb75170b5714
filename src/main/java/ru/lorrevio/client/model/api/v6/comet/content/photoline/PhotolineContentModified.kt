/*
 * Channel event that carries an edited photoline message, tagged with content type 2.
 */
package ru.lorrevio.client.model.api.v6.comet.content.photoline

import ru.lorrevio.client.model.api.IPhotolineContent
import ru.lorrevio.client.model.api.IPhotolineModifyEvent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

import com.google.gson.annotations.SerializedName

data class PhotolineContentModified(
    @SerializedName("id") private val rawPostId: Int?,
    @SerializedName("message") override val message: PhotolineText?
) : ChannelContent(), IPhotolineContent, IPhotolineModifyEvent {

    /**
     * Type code 2 marks an edit, where post events use 1 and removal events use 3.
     */
    override val contentType: Int
        get() = 2

    /**
     * Falls back to 0 when the JSON has no id, so callers never get null; a missing id gives
     * postId 0.
     */
    override val postId: Int
        get() = rawPostId ?: 0

}
