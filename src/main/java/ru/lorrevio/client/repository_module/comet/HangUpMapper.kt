/*
 * Casts the item's content or the item itself to IHangUpEvent, following the constructor flag. The
 * cast throws on a null or mismatched value.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.IHangUpEvent

internal class HangUpMapper(private val transformToContent: Boolean) : (IChannelData) -> Any? {

    override fun invoke(data: IChannelData): Any? {
        return if (transformToContent) {
            data.content as IHangUpEvent
        } else {
            data as IHangUpEvent
        }
    }

}
