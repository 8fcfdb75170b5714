/*
 * Handles a loaded notice by saving it on the view model as pending and passing an adjusted copy
 * to the model's notice handler; a failure is only logged with the requested notice id.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.Screen

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import unnamed.ResultCallback

internal class NoticeOpenCallback(
    private val noticeId: String,
    private val model: ChatScreenViewModel
) : ResultCallback<INotice> {

    override fun onSuccess(notice: INotice?) {
        // A null notice is ignored entirely, leaving pendingNotice as it was.
        notice?.let {
            model.pendingNotice = notice

            val controller = model.uniNoticeHandler
            controller.handle(
                INotice.Builder(it).apply {
                    timestamp = 0
                    targetScreen = Screen(ActionId.OPEN_MESSAGING)
                }.build()
            )
        }
    }

    override fun onError(processErrorInfo: ProcessErrorInfo?) {
        Logger.error(this, "Error while loading notice $noticeId")
    }
}
