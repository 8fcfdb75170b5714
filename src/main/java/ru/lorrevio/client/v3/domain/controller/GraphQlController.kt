/*
 * Base for controllers that run GraphQL queries. graphQlRequest builds a listener, by default from
 * createListener or from a factory a subclass passes in. It gets a call from graphQlCall, can mark
 * the listener to ignore default API events and errors, then runs execute with the callback. The
 * default listener resolves a typed GraphQlCallback lazily. It drops errors once cancelled.
 */
package ru.lorrevio.client.v3.domain.controller

import unnamed.ApiEvents
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.ApiResponseCallback
import unnamed.GraphQlApi
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.GraphQlCallback
import unnamed.GraphQlQuery
import unnamed.NetworkManager

abstract class GraphQlController(private val networkCallsManager: NetworkManager) : BaseController() {

    protected fun <ResponseType : GraphQlApi.Response> createListener()
            : ApiResponseCallback<ResponseType> {
        return object : BaseListener<ResponseType>() {
            private val storedCallback by lazy {
                // The as? cast means a callback that is not a GraphQlCallback makes this listener
                // a no-op.
                resolveCallback(this) as? GraphQlCallback<ResponseType>
            }

            override fun onSuccess(responseData: ResponseType?) {
                // A null payload is reported as an error with no ProcessErrorInfo, so callers get either
                // a non-null response or onError.
                storedCallback?.let { cb ->
                    responseData?.run {
                        cb.onSuccess(this)
                    } ?: run {
                        cb.onError(null)
                    }
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo) {
                // Only errors check cancellation; a success arriving after cancel is still
                // forwarded.
                if (!isCancelled) {
                    storedCallback?.onError(processErrorInfo)
                }
            }
        }
    }

    protected fun <ResponseType : GraphQlApi.Response> graphQlRequest(
            query: GraphQlQuery<ResponseType, *, *>,
            callback: GraphQlCallback<ResponseType>,
            apiCallbackFunction: () -> ApiResponseCallback<ResponseType> = { createListener() },
            ignoreApiEvents: Boolean = false
    ) {
        val listener = apiCallbackFunction.invoke()
        val apiCall = networkCallsManager.graphQlCall(query, listener)

        // The ignore flags are set on the listener before execute is called, and both events and
        // errors use the same default event set.
        if (ignoreApiEvents) {
            listener.ignoreApiEvent(ApiEvents.defaultEvents)
            listener.ignoreApiError(ApiEvents.defaultEvents)
        }

        execute(apiCall, callback)
    }
}
