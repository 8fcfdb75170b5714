/*
 * Adds, removes, loads and suggests user interests through the network manager, and reports each
 * outcome to a callback supplied by the caller. Every public method builds a response listener,
 * asks the network manager for a process built around it, then passes the process and the callback
 * to bindAndExecute. Listeners hold no callback of their own. When a result arrives, each one
 * looks its callback up with findCallback(this), so a listener whose lookup returns null reports
 * nothing.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.v2.network.api.data.IInterestsList
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

import unnamed.ResultCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import javax.inject.Inject

class InterestsController @Inject constructor(private val networkManager: MambaNetworkCallsManager) : BaseController() {

    /**
     * The listener has to exist before the process is built, and the callback is attached only
     * afterwards by bindAndExecute.
     */
    fun addInterest(text: String, callback: ResultCallback<IInterest>) {
        val listener = AddInterestListener()
        val process = networkManager.addInterest(text, listener)
        bindAndExecute(process, callback)
    }

    fun loadUserInterests(userId: Int, callback: ResultCallback<IInterestsList?>) {
        val process = networkManager.getUserInterests(userId, createGetInterestsListener())
        bindAndExecute(process, callback)
    }

    fun loadInterests(callback: ResultCallback<IInterestsList?>) {
        val process = networkManager.getInterests(createGetInterestsListener())
        bindAndExecute(process, callback)
    }

    fun loadPopularInterests(callback: ResultCallback<IInterestsList?>) {
        val process = networkManager.getPopularInterests(createGetInterestsListener())
        bindAndExecute(process, callback)
    }

    /**
     * Takes an ApiCallback, so success comes back as a text message rather than data.
     */
    fun removeInterest(id: Long, callback: ApiCallback) {
        val listener = RemoveInterestListener(id)
        val process = networkManager.removeInterest(id, listener)
        bindAndExecute(process, callback)
    }

    fun suggestInterests(partialName: String, callback: ResultCallback<IInterestsList?>) {
        val process = networkManager.suggestInterests(partialName, createGetInterestsListener())
        bindAndExecute(process, callback)
    }

    /**
     * A fresh listener is made on each call; loadUserInterests, loadInterests,
     * loadPopularInterests and suggestInterests all use it, so a change here affects all four.
     */
    private fun createGetInterestsListener(): ControllerApiResponse<IInterestsList> {
        return object : ControllerApiResponse<IInterestsList>() {

            /**
             * The lookup runs once, on first use, and its result is cached, including null, after
             * which every response and error for this listener is dropped.
             */
            private val storedCallback by lazy {
                @Suppress("CAST_NEVER_SUCCEEDS")
                findCallback<ResultCallback<IInterestsList?>>(this)
            }

            val callback: ResultCallback<IInterestsList?>?
                get() = storedCallback

            override fun handleResponse(responseData: IInterestsList?) {
                callback?.run {
                    // A null body counts as a failure: it is logged, and onError receives null
                    // instead of error info, so callbacks must accept a null argument.
                    if(responseData != null) {
                        onSuccess(responseData)
                    } else {
                        Logger.error(TAG, "Interests")
                        onError(null)
                    }
                }
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Resolvable errors are dropped here; they are retried through the error lock.
                if (!isErrorResolvable) {
                    callback?.onError(processErrorInfo)
                }
            }
        }
    }

    /**
     * The id is used only to build the success message; for id 42 the callback receives "Interest
     * 42 successfully removed".
     */
    private inner class RemoveInterestListener(
            private val id: Long
    ) : NullableApiResponse<RetrofitResponseApi6, ApiCallback>() {

        override fun getCallback(): ApiCallback? {
            return findCallback(this)
        }

        override fun onResponse(responseData: RetrofitResponseApi6, callback: ApiCallback) {
            callback.onSuccess("Interest $id successfully removed")
        }

        /**
         * An empty response counts as a successful removal and produces the same message as a
         * response with a body.
         */
        override fun handleNullResponse(callback: ApiCallback) {
            callback.onSuccess("Interest $id successfully removed")
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ApiCallback) {
            callback.onError(processErrorInfo)
        }
    }

    private inner class AddInterestListener : OftenApiResponse<IInterest, ResultCallback<IInterest>>() {

        override fun getCallback(): ResultCallback<IInterest>? {
            return findCallback(this)
        }

        override fun onResponse(responseData: IInterest, callback: ResultCallback<IInterest>) {
            callback.onSuccess(responseData)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ResultCallback<IInterest>) {
            callback.onError(processErrorInfo)
        }
    }

    companion object {

        private val TAG = InterestsController::class.java.simpleName

        const val MAX_INTERESTS = 8
    }
}
