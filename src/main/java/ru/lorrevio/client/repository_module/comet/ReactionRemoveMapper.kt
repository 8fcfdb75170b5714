/*
 * Casts the item's content or the item itself to IReactionRemoveEvent, as the constructor's
 * transformToContent flag chooses. A null or other-typed value makes the cast throw.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IReactionRemoveEvent

internal class ReactionRemoveMapper(private val transformToContent: Boolean) :
    (IChannelData) -> Any? {

    override fun invoke(data: IChannelData): Any? {
        return if (transformToContent) {
            data.content as IReactionRemoveEvent
        } else {
            data as IReactionRemoveEvent
        }
    }
}
