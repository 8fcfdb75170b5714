/*
 * Channel content contract for a stream status change, pairing a stream id with its status; lint
 * restricts its content type getter to the values in ContentType.
 */
package ru.lorrevio.client.model.api

import androidx.annotation.IntDef
import ru.lorrevio.client.model.api.v6.comet.content.streams.StreamContentStatus

interface IStreamsStatusEvent: IChannelContent{

    @get:IStreamsStatusEvent.ContentType
    override val contentType: Int
    val streamStatus: StreamContentStatus
    val streamId: Int

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(IStreamsStatusEvent.TYPE_STREAM_STATUS)
    annotation class ContentType

    companion object {
        /**
         * StreamsStatusEvent returns this same value, 1, from its content type getter.
         */
        const val TYPE_STREAM_STATUS = 1
    }
}
