/*
 * Adapts Apollo call results to an ApolloResponseCallback. Transport failures become ApiErrors
 * that are delivered through a main-looper Handler. Responses are handled on the thread that calls
 * onResponse. Each response is first turned into a possible error by ApiErrorFactory, and only
 * when that yields nothing reportable is it treated as success. On both paths the response is
 * checked for a notice, and onNotice fires before onError or onSuccess.
 */
package ru.lorrevio.client.v2.network.api.apollo.callback

import android.os.Handler
import android.os.Looper

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.exception.ApolloException

import ru.lorrevio.client.v2.network.api.apollo.data.ApolloResponse
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v2.network.api.error.ApiErrorFactory

import unnamed.ApolloResponseCallback
import unnamed.GraphOperation
import unnamed.GraphResponse
import unnamed.Logger

class ApolloCallback<ResponseClass: GraphOperation.Data>(
    private val apiResponseCallback: ApolloResponseCallback<ResponseClass>
): ApolloCall.Callback<ResponseClass>() {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun onFailure(e: ApolloException) {
        mainHandler.post {
            notifyRequestFailed(
                ApiErrorFactory.getInstance().createError(e, apiResponseCallback.getRequestTag())
            )
        }
    }

    override fun onResponse(response: GraphResponse<ResponseClass>) {
        // The factory decides whether the response is an error. When notifyRequestFailed returns
        // true, onSuccess is never called.
        if (!notifyRequestFailed(ApiErrorFactory.getInstance().createError(response, apiResponseCallback.getRequestTag()))) {
            onApiResponse(response)
        }
    }

    private fun checkResponseForNotice(response: GraphResponse<ResponseClass>) {
        val errorNotice: ApiNotice? = ApiErrorFactory.getInstance().getErrorNotice(response)
        if (errorNotice != null) {
            // A notice reaches onNotice only when the handled checker returns false for its id.
            // The delay checker then supplies showWithDelay.
            val isReadyToShow = apiResponseCallback.getNoticeHandledChecker().check(errorNotice.noticeId)
            if (!isReadyToShow) {
                val showWithDelay: Boolean = apiResponseCallback.getNoticeDelayChecker().check(errorNotice.noticeId)
                onApiNotice(errorNotice, showWithDelay)
            }
        }
    }

    /**
     * Check error and notify callback if exist
     * @return {@code true} if error notified, {@code false} otherwise
     */
    private fun notifyRequestFailed(apiError: ApiError?): Boolean {
        // A null error, or one whose type is -1, counts as no error and yields false. For example,
        // a response whose error has type -1 continues to onApiResponse.
        if (apiError != null && apiError.type != -1) {
            Logger.error(this, "API Error while request")
            onApiError(apiError)
            return true
        }
        return false
    }

    /**
     *
     * @param apiError entity with error
     */
    private fun onApiError(apiError: ApiError) {
        // When the error carries no ApolloResponse, the notice check is skipped and only onError
        // runs.
        val response: GraphResponse<ResponseClass>? = (apiError.response as? ApolloResponse<ResponseClass>?)?.response
        if (response != null) {
            // Check response for API notice message
            checkResponseForNotice(response)
        }

        apiResponseCallback.onError(apiError)
    }

    private fun onApiNotice(apiNotice: ApiNotice, showWithDelay: Boolean) {
        apiResponseCallback.onNotice(apiNotice, showWithDelay)
    }

    private fun onApiResponse(response: GraphResponse<ResponseClass>) {
        // Check response for API notice message
        checkResponseForNotice(response)
        apiResponseCallback.onSuccess(response.getData())
    }
}
