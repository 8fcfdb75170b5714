/*
 * Casts the item's content or the item itself to INoticeContent, as the constructor's
 * transformToContent flag chooses. A null or mismatched value makes the cast throw.
 */
package ru.lorrevio.client.repository_module.comet

import ru.lorrevio.client.model.api.IChannelData
import ru.lorrevio.client.model.api.v6.comet.content.notice.INoticeContent

class NoticeMapper(private val transformToContent: Boolean) : (IChannelData) -> Any? {

    override fun invoke(data: IChannelData): Any? {
        return if (transformToContent) {
            data.content as INoticeContent
        } else {
            data as INoticeContent
        }
    }
}
