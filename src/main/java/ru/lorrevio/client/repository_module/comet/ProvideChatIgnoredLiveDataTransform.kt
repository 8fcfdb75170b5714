/*
 * Returns the channel payload or, when transformToContent is true, its content field as
 * IEventIgnore; the cast throws on null or any other type.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IEventIgnore

class ProvideChatIgnoredLiveDataTransform(private val transformToContent: Boolean) :
    (IChannelData) -> Any {
    override fun invoke(data: IChannelData): Any {
        return if (transformToContent) {
            data.content as IEventIgnore
        } else {
            data as IEventIgnore
        }
    }
}
