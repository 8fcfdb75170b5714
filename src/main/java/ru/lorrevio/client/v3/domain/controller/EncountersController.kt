/*
 * Sends a like for a photo and turns the vote result or vote error into calls on a VoteCallback.
 * likePhoto builds the listener with createVoteListener, obtains the request from
 * MambaNetworkCallsManager and binds it to the caller's callback. The listener resolves that
 * callback lazily through findCallback(this). Unresolvable errors are sent by errorType to one of
 * five VoteCallback methods.
 */
package ru.lorrevio.client.v3.domain.controller

import android.annotation.SuppressLint
import javax.inject.Inject
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IVote
import ru.lorrevio.client.v2.network.api.error.data.VipLimitErrorData
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitErrorResponse

class EncountersController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager
) : BaseController() {

    fun likePhoto(photoId: Long, source: Int, callback: Callbacks.VoteCallback) {
        // A new listener is made per like, and the request is built around it before being bound
        // to the callback.
        val listener = createVoteListener()
        val likePhotoRequest = networkCallsManager.voteLike(photoId, source, listener)
        bindAndExecute(likePhotoRequest, callback)
    }

    fun createVoteListener(): ApiResponseCallback<IVote> {
        return object : ControllerApiResponse<IVote>() {
            /**
             * The as? cast means a callback of another class gives null, and then neither results
             * nor errors are reported.
             */
            private val callback by lazy { findCallback(this) as? Callbacks.VoteCallback }

            override fun handleResponse(responseData: IVote?) {
                // A null vote is passed on as null.
                callback?.onVoteReceived(responseData)
            }

            @SuppressLint("SwitchIntDef")
            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Resolvable errors are not reported here.
                if (!isErrorResolvable) {
                    callback?.apply {
                        // Copied once so that logging and the branch below use the same code.
                        val errorCode = errorType
                        LogHelper.logDebug(TAG, "Photo like error with code $errorCode")

                        // limit is read only when the error's response is a RetrofitErrorResponse
                        // whose data is VipLimitErrorData. If any link in that chain is missing,
                        // the limit is 0.
                        val voteLimitData = (error?.run { (response as? RetrofitErrorResponse)?.data } as? VipLimitErrorData)
                        val limit = voteLimitData?.limit ?: 0

                        // 301 passes limit to onVoteCountChanged and 302 passes it to
                        // onVoteCountLoaded. 304 and 404 ignore limit. Any other code, for example
                        // 500, ends in onVoteFailed.
                        when (errorCode) {
                            301 -> {
                                onVoteCountChanged(limit)
                            }
                            302 -> {
                                onVoteCountLoaded(limit)
                            }
                            304 -> {
                                onVoteLimitReached()
                            }
                            404 -> {
                                onVoteEmpty()
                            } else -> {
                                onVoteFailed()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = EncountersController::class.java.simpleName
    }
}
