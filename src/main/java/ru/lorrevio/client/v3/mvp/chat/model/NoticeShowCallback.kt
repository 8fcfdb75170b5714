/*
 * Reports the result of showing a notice through the logger only: success writes a debug line,
 * failure writes an error line.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import unnamed.ResultCallback

internal class NoticeShowCallback : ResultCallback<INotice> {
    override fun onSuccess(notice: INotice?) {
        Logger.debug(this, "Notice successfully showed!")
    }

    /**
     * The error text always names the CALL_NOT_SUPPORTED_BY_CONTACT id; nothing from
     * processErrorInfo is logged.
     */
    override fun onError(processErrorInfo: ProcessErrorInfo?) {
        Logger.error(this, "Unable to load notice ${NoticeId.CALL_NOT_SUPPORTED_BY_CONTACT}")
    }
}
