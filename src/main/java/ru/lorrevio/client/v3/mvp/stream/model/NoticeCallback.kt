package ru.lorrevio.client.v3.mvp.stream.model

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback

/**
 * ResultCallback for the streams-disabled notice; success and error results are both ignored.
 */
internal class NoticeCallback : ResultCallback<INotice> {
    override fun onSuccess(notice: INotice?) {
        //Do nothing
    }

    override fun onError(error: ProcessErrorInfo?) {
        // Do nothing
    }
}
