/*
 * Channel stream content with fixed content type 12 whose only payload is a list of string ids
 * that Gson reads from the ids field.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams

import ru.lorrevio.client.model.api.IStreamContent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

import com.google.gson.annotations.SerializedName

class StreamDeleteComment(
    @SerializedName("ids")
    val ids: List<String>
) : ChannelContent(), IStreamContent {
    override val contentType: Int
        get() = 12
}
