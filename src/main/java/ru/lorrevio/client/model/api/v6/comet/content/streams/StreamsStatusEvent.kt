/*
 * Stream status update that Gson reads from streamId and streamStatus, usable both as channel
 * content and as global content; being a data class, it compares by those two fields.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams

import ru.lorrevio.client.model.api.IStreamsStatusEvent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent
import ru.lorrevio.client.model.api.v6.comet.content.global.IGlobalContent

import com.google.gson.annotations.SerializedName

data class StreamsStatusEvent(
        @SerializedName("streamId")
        override val streamId: Int,
        @SerializedName("streamStatus")
        override val streamStatus: StreamContentStatus
): ChannelContent(),  IStreamsStatusEvent, IGlobalContent {
    /**
     * The hard-coded 1 matches TYPE_STREAM_STATUS, the only value the ContentType annotation
     * allows.
     */
    override val contentType: Int
        get() = 1
}
