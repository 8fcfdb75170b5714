/*
 * Returns the channel payload itself or, when transformToContent is true, its content field, cast
 * to IContactRequestStatus; a null or differently typed value makes it throw.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IContactRequestStatus

class ProvideChatMessageRequestStatusLiveDataTransform(private val transformToContent: Boolean) :
    (IChannelData) -> Any {
    override fun invoke(data: IChannelData): Any {
        return if (transformToContent) {
            data.content as IContactRequestStatus
        } else {
            data as IContactRequestStatus
        }
    }
}
