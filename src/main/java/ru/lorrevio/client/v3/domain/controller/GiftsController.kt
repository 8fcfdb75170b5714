/*
 * Sends a free gift to a user and reports the outcome through a Callbacks.ApiCallback.
 * sendFreeGift builds a response listener, attaches a secondary string filter for one notice ID,
 * and passes the network call with the caller's callback to bindAndExecute; the listener later
 * fetches that callback via findCallback(this).
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm

@Singleton
class GiftsController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager,
) : BaseController() {

    companion object {
        private val TAG = GiftsController::class.java.simpleName
    }

    private fun createSendFreeGiftListener(): ApiResponseCallback<IApiData> {
        return object : ControllerApiResponse<IApiData>() {
            /**
             * Cached after the first lookup, including a null result.
             */
            private val lazyCallback : Callbacks.ApiCallback? by lazy {
                findCallback(this) as? Callbacks.ApiCallback
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Resolvable errors stop here and reach no callback.
                if (isErrorResolvable) {
                    return
                }
                typedCallback()?.run {
                    LogHelper.logWtf(TAG, "Failed to load: complaints causes")
                    onError(processErrorInfo)
                }
            }

            override fun handleResponse(responseData: IApiData?) {
                val callback = typedCallback() ?: return
                // The server payload is discarded; success is always signalled with null.
                callback.onSuccess(null)
            }

            private fun typedCallback(): Callbacks.ApiCallback? {
                return lazyCallback
            }
        }
    }

    fun sendFreeGift(
        userId: Long,
        text: String?,
        giftId: Int,
        isHidden: Boolean,
        sourceScreen: String,
        callback: Callbacks.ApiCallback
    ) {
        val listener = createSendFreeGiftListener()
        // listOfNotNull drops a null id, so the include filter gets either that single notice ID
        // or an empty list; it is set before the call is passed to bindAndExecute.
        listener.setSecondaryStringFilter(FilterAlgorithm.createInclude(listOfNotNull(NoticeId.GIFT_WITH_INAPPROPRIATE_TEXT_IS_NOT_ALLOWED.id)))
        bindAndExecute(
            networkCallsManager.sendFreeGift(userId, text, giftId, isHidden, sourceScreen, listener),
            callback
        )
    }
}
