/*
 * Accepts the outcome of a notice request and ignores it, since both the success and the error
 * handler have empty bodies.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.v2.network.api.data.INotice

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback

internal class ContactRemovedNoticeCallback : ResultCallback<INotice> {
    override fun onSuccess(notice: INotice) {

    }

    override fun onError(processErrorInfo: ProcessErrorInfo?) {

    }
}
