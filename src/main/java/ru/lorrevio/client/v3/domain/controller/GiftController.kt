/*
 * Wraps three profile-gift network calls. Each public method builds a fresh listener, asks the
 * network manager for a call bound to it, and passes that call with the caller's callback to
 * bindAndExecute. Each listener looks up the caller's callback through findCallback and casts it
 * with as?, so a callback of another type leaves the listener silent. Reads forward the gift
 * payload, which may be null. Send and revoke share one listener shape that forwards the response
 * message.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.IProfileGifts

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import unnamed.NetworkManager
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import unnamed.ResultCallback

class GiftController(private val networkManager: NetworkManager) : BaseController() {

    companion object {

        private val TAG = GiftController::class.java.simpleName
    }

    /**
     * limit and offset go unchanged to getProfileGifts; no range check is done here.
     */
    fun getGifts(anketaId: Int, limit: Int, offset: Int, callback: ResultCallback<IProfileGifts?>) {
        val listener = createGetGiftsListener()
        val apiCall = networkManager.getProfileGifts(anketaId, limit, offset, listener)

        bindAndExecute(apiCall, callback)
    }

    fun sendGift(giftId: Int, callback: ApiCallback) {
        val listener = createPostListener()
        val apiCall = networkManager.sendGiftRequest(giftId, listener)

        bindAndExecute(apiCall, callback)
    }

    /**
     * Differs from sendGift only in the network request; both use createPostListener.
     */
    fun revokeGift(giftId: Int, callback: ApiCallback) {
        val listener = createPostListener()
        val apiCall = networkManager.revokeGiftRequest(giftId, listener)

        bindAndExecute(apiCall, callback)
    }

    private fun createGetGiftsListener() : ApiResponseCallback<IProfileGifts> {
        return object: ControllerApiResponse<IProfileGifts>() {
            /**
             * Lazy, so the lookup runs on first access rather than while the listener is built,
             * which is before bindAndExecute has seen the callback.
             */
            private val storedCallback by lazy {
                findCallback<Callbacks.Callback>(this) as? ResultCallback<IProfileGifts?>
            }

            override fun handleResponse(response: IProfileGifts?) {
                storedCallback?.onSuccess(response)
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Resolvable errors are dropped here (they are retried through the error lock);
                // success is forwarded without this check.
                if (isErrorResolvable.not()) {
                    storedCallback?.let { callback ->
                        Logger.log(TAG, "Get gifts error")
                        callback.onError(processErrorInfo)
                    }
                }
            }
        }
    }

    private fun createPostListener() : ApiResponseCallback<IApiData> {
        return object: ControllerApiResponse<IApiData>() {
            private val callback by lazy {
                findCallback<Callbacks.Callback>(this) as? ApiCallback
            }

            override fun handleResponse(responseData: IApiData?) {
                // A null response or null message both reach onSuccess as an empty string.
                callback?.onSuccess(responseData?.message.orEmpty())
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // As for gifts, resolvable errors never reach the callback.
                if (isErrorResolvable.not()) {
                    callback?.onError(processErrorInfo)
                }
            }
        }
    }
}
