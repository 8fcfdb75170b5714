/*
 * Receives the result of loading one notice and only writes a debug log line tagged with the
 * notice's id, on success or on error; the loaded notice is not kept.
 */
package ru.lorrevio.client.v3.mvp.verification.model

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback
import unnamed.Logger

class NoticeLoadCallback(val id: NoticeId) : ResultCallback<INotice> {

    override fun onSuccess(entity: INotice) {
        Logger.debug(this, "Notice ${id.id} loading success!")
    }

    override fun onError(error: ProcessErrorInfo?) {
        Logger.debug(this, "Notice ${id.id} loading error!")
    }
}
