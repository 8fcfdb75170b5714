/*
 * Returns either the channel payload or, with transformToContent set, its content field, cast to
 * IMessagesReadEvent; the cast throws on null or any other type.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IMessagesReadEvent

class ProvideChatReadMessageLiveDataTransform(private val transformToContent: Boolean) :
    (IChannelData) -> Any {
    override fun invoke(data: IChannelData): Any {
        return if (transformToContent) {
            data.content as IMessagesReadEvent
        } else {
            data as IMessagesReadEvent
        }
    }
}
