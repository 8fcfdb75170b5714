/*
 * Channel event that reports a removed photoline post, tagged with content type 3.
 */
package ru.lorrevio.client.model.api.v6.comet.content.photoline

import ru.lorrevio.client.model.api.IPhotolineContent
import ru.lorrevio.client.model.api.IPhotolineRemoveEvent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

import com.google.gson.annotations.SerializedName

class PhotolineContentRemoved : ChannelContent(), IPhotolineContent, IPhotolineRemoveEvent {

    // Deserialized from the "postId" key
    @SerializedName("postId")
    @set:JvmName("setPostId")
    var rawPostId: String? = null

    override val contentType: Int
        get() = 3

    /**
     * Parses the string id on every read; it is null when the key is absent, and a non-numeric
     * value throws NumberFormatException.
     */
    override val postId: Int?
        get() = rawPostId?.toInt()

}
