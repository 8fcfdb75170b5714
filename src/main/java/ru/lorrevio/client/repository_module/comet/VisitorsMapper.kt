/*
 * Casts the item's content or the item itself to ICometAccountEvent, as the constructor's
 * transformToContent flag chooses. A null or mismatched value makes the cast throw.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.ICometAccountEvent
import ru.lorrevio.client.model.api.IChannelData

internal class VisitorsMapper(private val transformToContent: Boolean) : (IChannelData) -> Any? {

    override fun invoke(data: IChannelData): Any? {
        return if (transformToContent) {
            data.content as ICometAccountEvent
        } else {
            data as ICometAccountEvent
        }
    }

}
