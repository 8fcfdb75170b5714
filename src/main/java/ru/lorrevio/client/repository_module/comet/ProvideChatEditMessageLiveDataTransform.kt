/*
 * Returns either the whole channel payload or, with transformToContent set, its content field,
 * cast to IMessageEditEvent; the cast throws on null or other types.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IMessageEditEvent

class ProvideChatEditMessageLiveDataTransform(private val transformToContent: Boolean) :
    (IChannelData) -> Any {
    override fun invoke(data: IChannelData): Any {
        return if (transformToContent) {
            data.content as IMessageEditEvent
        } else {
            data as IMessageEditEvent
        }
    }
}
