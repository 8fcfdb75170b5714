/*
 * Casts the item's content or the item itself to IIncomingCallEvent, as the constructor's
 * transformToContent flag chooses. A null or other-typed value makes the cast throw.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IIncomingCallEvent

internal class IncomingCallMapper(private val transformToContent: Boolean) :
    (IChannelData) -> Any? {

    override fun invoke(data: IChannelData): Any? {
        return if (transformToContent) {
            data.content as IIncomingCallEvent
        } else {
            data as IIncomingCallEvent
        }
    }

}
