/*
 * Wraps an ApiNotice as channel content; as a data class, its equality and hashing follow the
 * wrapped notice.
 */
package ru.lorrevio.client.model.api.v6.comet.content.notice

import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice

data class NoticeChannelContent(
        override val apiNotice: ApiNotice)
    : ChannelContent(), INoticeContent {
    /**
     * Always TYPE_NOTICE, whatever the notice holds.
     */
    override val contentType: Int get() = INoticeContent.TYPE_NOTICE
}
