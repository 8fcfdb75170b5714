/*
 * Result callback for notices: success is ignored and an error is only written to the debug log,
 * so a failed notice never reaches the screen.
 */
package ru.lorrevio.client.v3.mvp.contacts.model.contacts

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import unnamed.ResultCallback

class NoticeCallback : ResultCallback<INotice> {
    override fun onSuccess(notice: INotice) = Unit

    override fun onError(processErrorInfo: ProcessErrorInfo?) {
        Logger.debug(this, "Error notice shown")
    }
}
