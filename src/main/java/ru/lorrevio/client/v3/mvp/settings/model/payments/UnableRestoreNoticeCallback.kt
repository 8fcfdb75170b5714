/*
 * Receives the result of loading the unable-to-restore notice and takes no action on either
 * success or error.
 */
package ru.lorrevio.client.v3.mvp.settings.model.payments

import ru.lorrevio.client.v2.network.api.data.INotice

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback

class UnableRestoreNoticeCallback : ResultCallback<INotice> {

    override fun onSuccess(notice: INotice) {}

    override fun onError(processErrorInfo: ProcessErrorInfo?) {}
}
