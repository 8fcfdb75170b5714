/*
 * Opens a support ticket and rates the current one, turning each outcome into a text message or an
 * error for an ApiCallback. Both methods build a NullableApiResponse listener, so a parsed body
 * and an empty body both count as success. The server message is appended only when a body exists.
 * The listener looks up the caller's callback through findCallback(this) after bindAndExecute has
 * received the request and that callback.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm

class SupportTicketController @Inject constructor(private val networkManager: MambaNetworkCallsManager) : BaseController() {

    fun openTicket(callback: ApiCallback, delayAnswerNotice: Boolean) {
        val networkResponseCallback = object : NullableApiResponse<RetrofitResponseApi6, ApiCallback>() {
            override fun onResponse(responseData: RetrofitResponseApi6, callback: ApiCallback) {
                // Example: a message "Queued" gives "Ticket successfully opened. Queued.".
                callback.onSuccess("Ticket successfully opened. " + responseData.message + ".")
            }

            override fun handleNullResponse(callback: ApiCallback) {
                callback.onSuccess("Ticket successfully opened.")
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ApiCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): ApiCallback? {
                return findCallback(this) as ApiCallback?
            }
        }

        // The filter is set before bindAndExecute runs the request. When delayAnswerNotice is
        // false, the listener's secondary string filter is left as it is.
        if (delayAnswerNotice) {
            networkResponseCallback.setSecondaryStringFilter(FilterAlgorithm.createNothing())
        }

        bindAndExecute(networkManager.openTicket(networkResponseCallback), callback)

    }

    /**
     * rating is passed on to rateSupportTicket without any range check here.
     */
    fun rateCurrentTicket(rating: Int, callback: ApiCallback) {
        val networkResponseCallback = object : NullableApiResponse<RetrofitResponseApi6, ApiCallback>() {
            override fun onResponse(responseData: RetrofitResponseApi6, callback: ApiCallback) {
                // Example: a message "Thanks" gives "Ticket successfully rated. Thanks.", and an
                // empty body gives the message without details.
                callback.onSuccess("Ticket successfully rated. " + responseData.message + ".")
            }

            override fun handleNullResponse(callback: ApiCallback) {
                callback.onSuccess("Ticket successfully rated.")
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ApiCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): ApiCallback? {
                return findCallback(this) as ApiCallback?
            }
        }
        bindAndExecute(networkManager.rateSupportTicket(rating, networkResponseCallback), callback)
    }
}
