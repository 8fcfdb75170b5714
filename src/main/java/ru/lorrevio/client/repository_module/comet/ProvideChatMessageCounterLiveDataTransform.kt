/*
 * Returns either the channel payload or, with transformToContent set, its content field, cast to
 * IMessageCountEvent; a null or differently typed value makes it throw.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IMessageCountEvent

class ProvideChatMessageCounterLiveDataTransform(private val transformToContent: Boolean) :
    (IChannelData) -> Any {
    override fun invoke(data: IChannelData): Any {
        return if (transformToContent) {
            data.content as IMessageCountEvent
        } else {
            data as IMessageCountEvent
        }
    }
}
