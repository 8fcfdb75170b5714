/*
 * Returns the channel payload itself or, when transformToContent is set, its content field, cast
 * to IChannelContent; null or other types fail.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelContent
import ru.lorrevio.client.model.api.IChannelData

class ProvideAnketaBanLiveDataTransform(private val transformToContent: Boolean) :
    (IChannelData) -> Any {
    override fun invoke(data: IChannelData): Any {
        return if (transformToContent) {
            data.content as IChannelContent
        } else {
            data as IChannelContent
        }
    }
}
