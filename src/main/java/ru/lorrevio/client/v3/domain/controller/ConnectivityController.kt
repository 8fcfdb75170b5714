/*
 * Probes whether the API host can be reached by requesting the user's own profile and mapping the
 * outcome to success or failure. The profile content is never read: any response body counts as
 * success. An error counts as failure only when its errorType is one of the values listed in
 * isNetworkError. Every other error still tells the callback success. The listener finds the
 * caller's callback through getCallback, which calls findCallback(this) on each use rather than
 * caching it.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager

/**
 * Check for API host availability.
 *
 * If server returns any error not connected with network/hosts problems,
 * it will return success state to the callback.
 */
@Singleton
class ConnectivityController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager
) : BaseController() {

    /**
     * If server returns any error not connected with network/hosts problems,
     * it will return success state to the callback.
     */
    fun checkApiHostAvailable(callback: Callbacks.ApiSuccessCallback) {
        LogHelper.logVerbose(TAG, "Check API host availability....")
        val apiListener = object : OftenApiResponse<Profile, Callbacks.ApiSuccessCallback>() {

            // Any non-null profile means the host answered.
            override fun onResponse(responseData: Profile, callback: Callbacks.ApiSuccessCallback) {
                LogHelper.logVerbose(TAG, "NetworkController.ApiListener: onNonullResponse, call success")
                callback.onSuccess()
            }

            // Errors that come through this path are reported as success as well.
            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiSuccessCallback) {
                LogHelper.logVerbose(TAG, "NetworkController.ApiListener: onUnresolvedError, call success")
                callback.onSuccess()
            }

            // Unlike the complaint listeners, this override does not check isErrorResolvable, so
            // every error that reaches it is classified here.
            override fun processError(processErrorInfo: ProcessErrorInfo) {
                LogHelper.logVerbose(TAG, "NetworkController.ApiListener: onBeforeErrorResolved, check errorType: $errorType, info: $processErrorInfo")

                // With no callback found, the error is only logged and goes no further.
                getCallback()?.let {
                    if (isNetworkError(errorType)) {
                        LogHelper.logVerbose(TAG, "NetworkController.ApiListener: onBeforeErrorResolved, it is network error. Call fail.")
                        it.onError(processErrorInfo)
                    } else {
                        LogHelper.logVerbose(TAG, "NetworkController.ApiListener: onBeforeErrorResolved, it is some general error. Call success.")
                        it.onSuccess()
                    }
                }
            }

            // The plain nullable cast lets null through, but a callback of another runtime class
            // throws ClassCastException.
            override fun getCallback(): Callbacks.ApiSuccessCallback? {
                return findCallback(this) as Callbacks.ApiSuccessCallback?
            }
        }
        // Only whether this call succeeds matters. The first argument, false, is forwarded
        // unchanged.
        val profileWithDetailsRequest = networkCallsManager.getMyProfileWithDetails(false, apiListener)
        bindAndExecute(profileWithDetailsRequest, callback)
    }

    // Error types treated as network failures
    fun isNetworkError(errorType: Int): Boolean {
        // True only for -6, -3 and -2. For example, errorType -3 leads to onError, while 500 leads
        // to onSuccess.
        return errorType == -6
                || errorType == -3
                || errorType == -2
    }

    companion object {
        private val TAG = ConnectivityController::class.java.simpleName
    }
}
