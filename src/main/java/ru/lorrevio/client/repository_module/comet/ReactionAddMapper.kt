/*
 * Casts the item's content or the item itself to IReactionAddEvent, as the constructor's
 * transformToContent flag chooses. A null or mismatched value makes the cast throw.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IReactionAddEvent

internal class ReactionAddMapper(private val transformToContent: Boolean) : (IChannelData) -> Any? {

    override fun invoke(data: IChannelData): Any? {
        return if (transformToContent) {
            data.content as IReactionAddEvent
        } else {
            data as IReactionAddEvent
        }
    }

}
