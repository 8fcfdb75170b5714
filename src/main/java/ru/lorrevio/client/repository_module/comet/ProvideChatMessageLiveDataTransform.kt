/*
 * Returns the whole payload or, when transformToContent is true, its content field, cast to
 * IMessageEvent; null or any other type makes it throw.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IMessageEvent

class ProvideChatMessageLiveDataTransform(private val transformToContent: Boolean) :
    (IChannelData) -> Any {
    override fun invoke(data: IChannelData): Any {
        return if (transformToContent) {
            data.content as IMessageEvent
        } else {
            data as IMessageEvent
        }
    }
}
