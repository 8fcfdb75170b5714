/*
 * Callback wrapper matching the ones built inside AnalyticsController: a response or a null body
 * becomes onSuccess(""), and errors go to onError.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData

class SendCoubstatViewedEventApiCallback :
    BaseController.NullableApiResponse<IApiData, Callbacks.ApiCallback>() {

    /**
     * Must be assigned before getCallback runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: AnalyticsController

    override fun onResponse(responseData: IApiData, callback: Callbacks.ApiCallback) {
        callback.onSuccess("")
    }

    override fun handleNullResponse(callback: Callbacks.ApiCallback) {
        callback.onSuccess("")
    }

    override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiCallback) {
        callback.onError(processErrorInfo)
    }

    /**
     * Looks up the caller's callback through the assigned controller's findCallback.
     */
    override fun getCallback() = controller.findCallback<Callbacks.ApiCallback>(this)
}
