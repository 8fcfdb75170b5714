/*
 * Declares channel content that carries an ApiNotice, with a source-only IntDef annotation that
 * limits content type values to TYPE_NOTICE.
 */
package ru.lorrevio.client.model.api.v6.comet.content.notice

import androidx.annotation.IntDef
import ru.lorrevio.client.model.api.IChannelContent
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice

interface INoticeContent: IChannelContent {
    @IntDef(TYPE_NOTICE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentType

    val apiNotice: ApiNotice
    companion object {
        /**
         * This is the only value ContentType admits, and NoticeChannelContent reports it as its
         * contentType.
         */
        const val TYPE_NOTICE = 1
    }

}
