/*
 * Lets controllers register a callback against an API call and run it, and supplies a hierarchy of
 * response handlers that send results and errors back to that callback. bindAndExecute stores the
 * callback in ApiCallAdapter before executing the call, and response handlers later get it back
 * through findCallback. On error, ControllerApiResponse records the ApiError and lets the subclass
 * react via processError. It may then park itself in ApiCallAdapter under the error type while
 * ApiErrorLocker locks that type until a resolution update replays the parked calls. Notices
 * reported by the response layer go to the injected notice handler.
 */
package ru.lorrevio.client.v3.domain.controller

import java.util.Observable
import java.util.Observer
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ControllerCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.api.data.INoticeHolder
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v2.network.api.process.IApiCall
import ru.lorrevio.client.v3.domain.network.ApiCallAdapter
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.domain.network.ErrorResolveInfo
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm
import ru.lorrevio.client.v3.domain.network.resolve.FilterApiRegularDataAlgorithm

abstract class BaseController {

    fun bindAndExecute(
        call: IApiCall,
        callback: Callbacks.Callback
    ) {
        LogHelper.logVerbose(
            TAG,
            String.format(
                "Binding call: %s",
                LogHelper.describeApiCall(call)
            )
        )
        // The callback is stored before execute() so that a response arriving during or right
        // after execution can already be matched to it.
        ApiCallAdapter.putCallback(
            call,
            callback
        )
        LogHelper.logVerbose(
            TAG,
            "Executing call: " + LogHelper.describeApiCall(
                call
            )
        )
        call.execute()
    }

    abstract class ControllerApiResponse<T> (
        ignoreApiErrorAlgorithm: FilterApiRegularDataAlgorithm<Int>? = FilterAlgorithm.createNothing(),
        ignoreNoticeAlgorithm: FilterApiRegularDataAlgorithm<String>? = FilterAlgorithm.createNothing()
    ) : ApiResponseCallback<T>() {
        /**
         * Set only by onError and never cleared here, so after one failure the error getters keep
         * reporting that error.
         */
        var error: ApiError? = null
            private set

        init {
            // Null filter arguments are replaced with FilterAlgorithm.createNothing(), so the base
            // callback gets a filter even when a caller passes null explicitly.
            setIntFilter(ignoreApiErrorAlgorithm ?: FilterAlgorithm.createNothing())
            setStringFilter(ignoreNoticeAlgorithm ?: FilterAlgorithm.createNothing())
        }

        /**
         * Lost notices are not dropped; they go to dispatchNotice with the same delay flag.
         */
        override fun logLostNotice(
            notice: ApiNotice?,
            shouldBeDelayed: Boolean
        ) {
            dispatchNotice(
                notice,
                shouldBeDelayed
            )
        }

        /**
         * Empty by default; OftenApiResponse calls it through super, NullableApiResponse does not.
         */
        override fun handleResponse(responseData: T?) {}

        val isErrorResolvable: Boolean
            get() = if (error != null) error!!.isResolvable else false

        val errorMessage: String?
            get() = if (error != null) error!!.message else null

        /**
         * -1 means no error has been recorded yet.
         */
        val errorType: Int
            get() = if (error != null) error!!.type else -1

        abstract fun processError(processErrorInfo: ProcessErrorInfo)

        override fun onError(error: ApiError?) {
            if (error == null) return
            val response = error.response
            val holder = if (response is INoticeHolder) response else null
            // hasNotice is true only when the error's response implements INoticeHolder and
            // reports a notice; any other response counts as having none.
            val hasNotice = holder?.hasNotice() == true
            // Stored before ProcessErrorInfo is built because isErrorResolvable and errorType read
            // this field.
            this.error = error
            val info = ProcessErrorInfo(
                isErrorResolvable,
                ApiErrorLocker.isLocked(errorType),
                hasNotice
            )
            // processError may mark the info as handled, and its flags are read only after this
            // call to choose between queueing alone and queueing plus lock and resolve.
            processError(info)
            if (info.shouldQueueCalls()) {
                // This response object is parked under the error type so it can be replayed once
                // that type is unlocked.
                ApiCallAdapter.queueCallsForError(
                    errorType,
                    this
                )
                // Only an unhandled error starts resolution: the type is locked and a one-shot
                // observer is registered before resolve(), so an update sent from within resolve
                // still reaches it.
                if (!info.isHandled) {
                    ApiErrorLocker.lock(errorType)
                    ApiErrorLocker.addObserver(object : Observer {
                        override fun update(
                            o: Observable,
                            errorResolveInfo: Any
                        ) {
                            // Only a resolved ErrorResolveInfo unlocks its type and replays the
                            // calls parked under it; any other update just removes the observer.
                            if (errorResolveInfo is ErrorResolveInfo && errorResolveInfo.isResolved) {
                                ApiErrorLocker.unlock(errorResolveInfo.errorType)
                                ApiCallAdapter.runCallsForError(errorResolveInfo.errorType)
                            }
                            // Runs after every update, so each observer reacts to at most one
                            // notification.
                            ApiErrorLocker.removeObserver(this)
                        }
                    })
                    error.resolve()
                }
            }
        }
    }

    /**
     * Routes results to the callback from getCallback; when that returns null, the result and any
     * unresolvable error are dropped.
     */
    abstract class OftenApiResponse<DATA : Any, CALLBACK : ControllerCallback> : ControllerApiResponse<DATA>() {
        override fun handleResponse(responseData: DATA?) {
            super.handleResponse(responseData)
            val callback = getCallback()
            if (callback != null) {
                if (responseData != null) {
                    onResponse(
                        responseData,
                        callback
                    )
                } else {
                    // A null body is reported to the callback as an error with null info.
                    callback.onError(null)
                }
            }
        }

        abstract fun onResponse(
            responseData: DATA,
            callback: CALLBACK
        )

        abstract fun onErrorResponse(
            processErrorInfo: ProcessErrorInfo,
            callback: CALLBACK
        )

        abstract fun getCallback(): CALLBACK?

        override fun processError(processErrorInfo: ProcessErrorInfo) {
            // Resolvable errors are not passed to the callback; they take the queue-and-resolve
            // path in onError instead.
            if (!isErrorResolvable) {
                val callback = getCallback()
                if (callback != null) {
                    onErrorResponse(
                        processErrorInfo,
                        callback
                    )
                }
            }
        }
    }

    abstract class NullableApiResponse<T : Any, C : ControllerCallback> : OftenApiResponse<T, C>() {
        /**
         * Replaces the parent handling without calling super, so a null body goes to
         * handleNullResponse instead of callback.onError(null).
         */
        override fun handleResponse(responseData: T?) {
            val callback = getCallback()
            if (callback != null) {
                if (responseData != null) {
                    onResponse(
                        responseData,
                        callback
                    )
                } else {
                    handleNullResponse(callback)
                }
            }
        }

        abstract fun handleNullResponse(callback: C)
    }

    /**
     * Implements each abstract hook by delegating to a constructor lambda, so a handler can be
     * built without a named subclass.
     */
    abstract class NullableOftenApiResponse<T : Any, C : ControllerCallback> (
        val unbindCallback: (NullableOftenApiResponse<T, C>) -> C?,
        val onUnresolvedError: (ProcessErrorInfo, C) -> Unit,
        val onNonNullResponse: (T, C) -> Unit,
        val onNullResponse: (C) -> Unit
    ) : NullableApiResponse<T, C>() {
        override fun onResponse(responseData: T, callback: C) {
            onNonNullResponse(responseData, callback)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: C) {
            onUnresolvedError(processErrorInfo, callback)
        }

        /**
         * Evaluated on every use, so the callback is looked up again for each response or error.
         */
        override fun getCallback(): C? = unbindCallback(this)

        override fun handleNullResponse(callback: C) {
            onNullResponse(callback)
        }
    }

    /**
     * The type Y is inferred at the call site and not checked here.
     */
    fun <Y : Callbacks.Callback> findCallback(apiCallback: ApiResponseCallback<*>): Y? {
        return ApiCallAdapter.takeCallback(apiCallback)
    }

    companion object {
        private val TAG = BaseController::class.java.simpleName

        fun dispatchNotice(
            notice: ApiNotice?,
            shouldBeDelayed: Boolean = false
        ) {
            // A null notice is ignored; otherwise the handler is fetched from the injected
            // component at call time.
            if (notice != null) {
                Injector.getComponent().apiNoticeHandler().handle(
                    notice,
                    shouldBeDelayed
                )
            }
        }
    }
}
