/*
 * Returns either the channel payload itself or, with transformToContent set, its content field,
 * cast to IMessageOwnActionEvent; the cast throws on null or any other type.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IMessageOwnActionEvent

class ProvideChatMessageOwnActionLiveDataTransform(private val transformToContent: Boolean) :
    (IChannelData) -> Any {
    override fun invoke(data: IChannelData): Any {
        return if (transformToContent) {
            data.content as IMessageOwnActionEvent
        } else {
            data as IMessageOwnActionEvent
        }
    }
}
