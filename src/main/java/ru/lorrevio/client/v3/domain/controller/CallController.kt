/*
 * Wraps the call actions of MambaNetworkCallsManager (hang up, accept, authorize, start video,
 * access token) in callback-style methods. Each method builds a response listener and passes the
 * network manager's request, together with the caller's callback, to bindAndExecute. The listener
 * never captures that callback; it reaches it only through findCallback(this). Plain actions
 * report success whether the response carries data or is null, while the authorize and token
 * listeners notify only when both a matching callback and a non-null response exist.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.CallsAccessTokenCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.CallsAuthorizeCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.calls.IAccessToken
import ru.lorrevio.client.v2.network.api.data.calls.IAuthorizeCall
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm

/**
 * The controller holds no mutable fields, so all per-request state lives in the listener objects
 * it creates.
 */
@Singleton
class CallController @Inject constructor(private val networkManager: MambaNetworkCallsManager) : BaseController(){

    fun hangUpCall(callId: String, callback: ApiSuccessCallback){
        // The callback parameter in these overrides shadows the method's own argument, so the
        // overrides never touch the outer callback directly.
        val apiCallback = object: NullableApiResponse<IApiData, ApiSuccessCallback>(){
            override fun onResponse(responseData: IApiData, callback: ApiSuccessCallback) {
                callback.onSuccess()
            }

            // A null body still counts as a hang-up, so the caller gets onSuccess either way.
            override fun handleNullResponse(callback: ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(errorInfo: ProcessErrorInfo, callback: ApiSuccessCallback) {
                callback.onError(errorInfo)
            }

            override fun getCallback(): ApiSuccessCallback? {
                return findCallback(this)
            }

        }
        bindAndExecute(networkManager.hangUpCall(callId, apiCallback), callback)
    }

    fun acceptCall(callId: String, callback: ApiSuccessCallback){
        val apiCallback = object: NullableApiResponse<IApiData, ApiSuccessCallback>(){
            override fun onResponse(responseData: IApiData, callback: ApiSuccessCallback) {
                callback.onSuccess()
            }

            // As with hang-up, an accepted call with an empty response is reported as success.
            override fun handleNullResponse(callback: ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(errorInfo: ProcessErrorInfo, callback: ApiSuccessCallback) {
                callback.onError(errorInfo)
            }

            override fun getCallback(): ApiSuccessCallback? {
                return findCallback(this)
            }

        }
        bindAndExecute(networkManager.acceptCall(callId, apiCallback), callback)
    }

    fun authorizeCall(calleeId: Long, callback: CallsAuthorizeCallback){
        // This listener hands only the payload to onCallsAuthorized, not the whole IAuthorizeCall.
        val initListener : ControllerApiResponse<IAuthorizeCall> = createInitListener()
        bindAndExecute(networkManager.authorizeCall(calleeId, initListener), callback)
    }

    fun startCallVideo(callId: String, callback: ApiSuccessCallback){
        val apiCallback = object: NullableApiResponse<IApiData, ApiSuccessCallback>(){
            override fun onResponse(responseData: IApiData, callback: ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun handleNullResponse(callback: ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(errorInfo: ProcessErrorInfo, callback: ApiSuccessCallback) {
                callback.onError(errorInfo)
            }

            override fun getCallback(): ApiSuccessCallback? {
                return findCallback(this)
            }

        }
        bindAndExecute(networkManager.startVideoCall(callId, apiCallback), callback)
    }

    /**
     * Errors for which isErrorResolvable is true are not forwarded. A null response, or a missing
     * CallsAuthorizeCallback, produces no notification at all.
     */
    fun createInitListener(): ControllerApiResponse<IAuthorizeCall> {
        return object: ControllerApiResponse<IAuthorizeCall>(){

            /**
             * Resolved on first access and then cached. If findCallback yields nothing, or a
             * callback of another type, the as? cast gives null, and that null is kept for the
             * listener's lifetime.
             */
            private val callback: CallsAuthorizeCallback? by lazy { resolveCallback() }

            private fun resolveCallback(): CallsAuthorizeCallback?{
                return findCallback(this) as? CallsAuthorizeCallback
            }

            override fun processError(error: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    callback?.onError(error)
                }
            }

            override fun handleResponse(response: IAuthorizeCall?) {
                callback?.also { cb->
                    response?.also { cb.onCallsAuthorized(it.payload) }
                }
            }

        }
    }

    /**
     * Works like createInitListener, but the whole IAccessToken goes to onAccessTokenReceived, not
     * just a payload.
     */
    fun createTokenListener(): ControllerApiResponse<IAccessToken>{
        return object: ControllerApiResponse<IAccessToken>(){

            private val callback: CallsAccessTokenCallback? by lazy { resolveCallback() }

            private fun resolveCallback(): CallsAccessTokenCallback?{
                return findCallback(this) as? CallsAccessTokenCallback
            }

            override fun processError(error: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    callback?.onError(error)
                }
            }

            override fun handleResponse(response: IAccessToken?) {
                callback?.also { cb->
                    response?.also { cb.onAccessTokenReceived(it) }
                }
            }

        }
    }

    /**
     * When ignoreApiEvents is false, the listener keeps the filters it was created with.
     */
    fun requestAccessToken(ignoreApiEvents: Boolean, callback: CallsAccessTokenCallback){
        val apiCallback = createTokenListener().apply {
            // Let all API events pass through the filters instead of being handled globally
            if(ignoreApiEvents){
                intFilter = FilterAlgorithm.createAll()
                stringFilter = FilterAlgorithm.createAll()
            }
        }
        bindAndExecute(networkManager.getCallAccessToken(apiCallback), callback)
    }
}
