/*
 * Returns the item's content, which may be null, or the item itself, as transformToContent
 * chooses, without any cast.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData

class ContentOrDataMapper : (IChannelData) -> Any? {

    var transformToContent = false

    override fun invoke(data: IChannelData): Any? {
        return if (transformToContent) {
            data.content
        } else {
            data
        }
    }

}
