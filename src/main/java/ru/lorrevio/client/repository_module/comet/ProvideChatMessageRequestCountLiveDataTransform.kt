/*
 * Returns either the whole channel payload or, with transformToContent set, its content field,
 * cast to IContactRequestsCount; the cast throws on null or any other type.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IContactRequestsCount

class ProvideChatMessageRequestCountLiveDataTransform(private val transformToContent: Boolean) :
    (IChannelData) -> Any {
    override fun invoke(data: IChannelData): Any {
        return if (transformToContent) {
            data.content as IContactRequestsCount
        } else {
            data as IContactRequestsCount
        }
    }
}
