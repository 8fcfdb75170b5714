/*
 * Casts the item's content or the item itself to IChannelContent, as the mutable
 * transformToContent flag chooses. A null or mismatched value makes the cast throw.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelContent
import ru.lorrevio.client.model.api.IChannelData

class FeaturePhotosCompletedMapper : (IChannelData) -> Any? {

    var transformToContent = false

    override fun invoke(data: IChannelData): Any? {
        return if (transformToContent) {
            data.content as IChannelContent
        } else {
            data as IChannelContent
        }
    }

}
