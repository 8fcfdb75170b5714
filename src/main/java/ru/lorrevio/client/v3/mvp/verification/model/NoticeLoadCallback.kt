package ru.lorrevio.client.v3.mvp.verification.model

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo as ApiError2
import unnamed.ResultCallback as Callback2
import unnamed.Logger as Logger2

/**
 * Only logs the notice result tagged with its id; it opens no screen.
 */
class NoticeLoadCallback(val id: NoticeId) : Callback2<INotice> {

    override fun onSuccess(entity: INotice) {
        Logger2.debug(this, "Notice ${id.id} loading success!")
    }

    override fun onError(error: ApiError2?) {
        Logger2.debug(this, "Notice ${id.id} loading error!")
    }
}
