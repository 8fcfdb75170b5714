package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.v2.network.api.data.INotice

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo as ErrorInfo
import unnamed.ResultCallback as NoticeCallback

/**
 * Ignores the notice result and any error.
 */
internal class ContactRemovedNoticeCallback : NoticeCallback<INotice> {
    override fun onSuccess(notice: INotice) {

    }

    override fun onError(processErrorInfo: ErrorInfo?) {

    }
}
