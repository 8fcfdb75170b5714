/*
 * Forwards an API result to the callback that VisitorsController finds for this listener: a
 * success passes on the response message, and a failure passes on the error info.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData

internal class SetHitSeenApiListener
    : BaseController.OftenApiResponse<IApiData, Callbacks.ApiCallback>() {
    // Must be assigned before getCallback runs, or the lateinit read throws.
    lateinit var controller: VisitorsController
    override fun onResponse(responseData: IApiData, callback: Callbacks.ApiCallback) {
        callback.onSuccess(responseData.message)
    }

    override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiCallback) {
        callback.onError(processErrorInfo)
    }

    override fun getCallback(): Callbacks.ApiCallback? {
        return controller.findCallback(this)
    }
}
