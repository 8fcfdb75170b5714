/*
 * Reports notice view and click statistics to the API for authorized accounts. Both methods follow
 * the same path. Each picks the caller's callback or a logging fallback and builds an
 * OftenApiResponse listener that forwards success or error to a callback. It then passes the
 * network request made with that listener to bindAndExecute, together with the chosen callback.
 */
package ru.lorrevio.client.v2.analytics.mamba

import javax.inject.Inject

import ru.lorrevio.client.v2.analytics.NoticeStatisticEndpoint
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.BaseController
import ru.lorrevio.client.v3.domain.controller.BaseController.OftenApiResponse
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm

/**
 * API Mamba notices endpoint.
 */
class MambaNoticeStatisticEndpoint @Inject constructor(
    val networkManager: MambaNetworkCallsManager,
    val accountGateway: IAccountGateway,
) : BaseController(), NoticeStatisticEndpoint {

    override fun sendUniNoticeViewStatistics(noticeId: String?, callback: ApiCallback?) {
        // Unauthorized accounts get an early return: no request is made, and neither onError nor
        // onSuccess is called on the callback.
        if (!accountGateway.isAuthorized) {
            return
        }
        // The fallback only logs the outcome; a null noticeId appears as "null" in its messages.
        val viewCallback = callback ?: object : ApiCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logDebug(this, "Can not send coubstat event for notice $noticeId")
            }
            override fun onSuccess(successMessage: String) {
                logTrace(this, "Coubstat event for notice $noticeId was successfully sent")
            }
        }
        val noticeListener = object : OftenApiResponse<RetrofitResponseApi6, ApiCallback>() {
            override fun onResponse(responseData: RetrofitResponseApi6, callback: ApiCallback) {
                // The response body is not read; success is reported with a fixed message that
                // names the notice.
                callback.onSuccess("Notice $noticeId successfully get")
            }

            override fun onErrorResponse(
                processErrorInfo: ProcessErrorInfo,
                callback: ApiCallback
            ) {
                callback.onError(processErrorInfo)
            }

            // Resolves this listener's callback through BaseController.findCallback instead of
            // capturing viewCallback directly.
            override fun getCallback(): ApiCallback? = findCallback(this)
        }
        noticeListener.intFilter = FilterAlgorithm.createNothing()
        // The request is built with the listener first, then bound to viewCallback and executed by
        // BaseController.
        bindAndExecute(networkManager.sendUniNoticeView(noticeId, noticeListener), viewCallback)
    }

    /**
     * Mirrors sendUniNoticeViewStatistics step for step, including the authorization check and the
     * fallback log messages, but sends the request through sendUniNoticeClick.
     */
    override fun sendUniNoticeClickStatistics(noticeId: String?, callback: ApiCallback?) {
        if (!accountGateway.isAuthorized) {
            return
        }
        val viewCallback = callback ?: object : ApiCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logDebug(this, "Can not send coubstat event for notice $noticeId")
            }
            override fun onSuccess(successMessage: String) {
                logTrace(this, "Coubstat event for notice $noticeId was successfully sent")
            }
        }
        val noticeListener = object : OftenApiResponse<RetrofitResponseApi6, ApiCallback>() {
            override fun onResponse(responseData: RetrofitResponseApi6, callback: ApiCallback) {
                callback.onSuccess("Notice $noticeId successfully get")
            }

            override fun onErrorResponse(
                processErrorInfo: ProcessErrorInfo,
                callback: ApiCallback
            ) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): ApiCallback? = findCallback(this)
        }
        noticeListener.intFilter = FilterAlgorithm.createNothing()
        bindAndExecute(networkManager.sendUniNoticeClick(noticeId, noticeListener), viewCallback)
    }
}
