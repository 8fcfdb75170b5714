/*
 * Handles a notice load purely by logging: a debug line naming the notice id on error, a trace
 * line on success.
 */
package ru.lorrevio.client.v3.ui.chat

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace

internal class ShowNoticeCallback(
    private val noticeId: NoticeId
) : Callbacks.ObjectCallback<INotice> {
    override fun onError(processErrorInfo: ProcessErrorInfo?) {
        logDebug("Unable to load notice $noticeId")
    }

    /**
     * The loaded notice, possibly null, is never read.
     */
    override fun onObjectLoaded(notice: INotice?) {
        logTrace("Notice $noticeId successfully showed!")
    }
}
