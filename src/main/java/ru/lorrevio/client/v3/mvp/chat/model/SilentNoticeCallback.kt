/*
 * Implements ResultCallback for notices with empty success and error handlers, so the notice or
 * error info passed in is discarded.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.v2.network.api.data.INotice

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback

private class SilentNoticeCallback : ResultCallback<INotice> {
    override fun onSuccess(notice: INotice?) {
    }

    override fun onError(processErrorInfo: ProcessErrorInfo?) {
    }
}
