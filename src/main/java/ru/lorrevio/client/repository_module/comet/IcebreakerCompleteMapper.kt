/*
 * Casts the item's content or the item itself to IIcebreakerCompleteEvent, as the constructor's
 * transformToContent flag chooses. A null or other-typed value makes the cast throw.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.v6.IIcebreakerCompleteEvent

class IcebreakerCompleteMapper(private val transformToContent: Boolean) :
    (IChannelData) -> Any? {

    override fun invoke(data: IChannelData): Any? {
        return if (transformToContent) {
            data.content as IIcebreakerCompleteEvent
        } else {
            data as IIcebreakerCompleteEvent
        }
    }

}
