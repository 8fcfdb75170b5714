/*
 * Turns the result of showing the video call promo notice into one log line and changes no state.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import unnamed.ResultCallback

/**
 * Only logs the outcome of showing the video call promo notice.
 */
internal class VideoCallPromoCallback : ResultCallback<INotice> {
    override fun onSuccess(notice: INotice?) {
        Logger.debug(this, "Video call promo notice showed")
    }

    override fun onError(processErrorInfo: ProcessErrorInfo?) {
        // The details in processErrorInfo are not logged; only the notice id is.
        Logger.error(this, "Unable to load notice ${NoticeId.VIDEO_CALL_PROMO}")
    }
}
