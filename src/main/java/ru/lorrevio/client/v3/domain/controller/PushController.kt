/*
 * Registers and unregisters a push token with the server through MambaNetworkCallsManager and
 * reports the outcome to a Callbacks.ApiSuccessCallback. Each method builds an anonymous
 * NullableApiResponse, gets the network call from the manager, and then hands the call and the
 * caller's callback to bindAndExecute. The response objects do not capture the method's callback
 * parameter. Their getCallback asks findCallback for the callback that matches the response object
 * itself.
 */
package ru.lorrevio.client.v3.domain.controller

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.push.PushNetworkSource
import ru.lorrevio.client.util.LocaleUtils
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm

@Singleton
class PushController @Inject constructor(private val networkCallsManager: MambaNetworkCallsManager) : BaseController(), PushNetworkSource {

    override fun deletePushToken(token: String, callback: Callbacks.ApiSuccessCallback) {
        val apiCall = networkCallsManager.unregisterPushConsumer(
            token,
            object : NullableApiResponse<IApiData, Callbacks.ApiSuccessCallback>() {
                override fun onResponse(
                    responseData: IApiData,
                    callback: Callbacks.ApiSuccessCallback
                ) {
                    callback.onSuccess()
                }

                // A null response is reported as success, the same as a response with a body, so
                // unregistering fails only through onErrorResponse.
                override fun handleNullResponse(callback: Callbacks.ApiSuccessCallback) {
                    callback.onSuccess()
                }

                override fun onErrorResponse(
                    processErrorInfo: ProcessErrorInfo,
                    callback: Callbacks.ApiSuccessCallback
                ) {
                    callback.onError(processErrorInfo)
                }

                // The callback is looked up by this response object rather than taken from
                // deletePushToken's parameter.
                override fun getCallback(): Callbacks.ApiSuccessCallback? {
                    return findCallback(this)
                }
            })
        bindAndExecute(apiCall, callback)
    }

    override fun sendPushToken(token: String, callback: Callbacks.ApiSuccessCallback) {
        val apiResponseCallback: ApiResponseCallback<IApiData> =
            object : NullableApiResponse<IApiData, Callbacks.ApiSuccessCallback>() {
                override fun onResponse(
                    responseData: IApiData,
                    callback: Callbacks.ApiSuccessCallback
                ) {
                    callback.onSuccess()
                }

                // As with deletion, an empty response still counts as a successful registration.
                override fun handleNullResponse(callback: Callbacks.ApiSuccessCallback) {
                    callback.onSuccess()
                }

                override fun onErrorResponse(
                    processErrorInfo: ProcessErrorInfo,
                    callback: Callbacks.ApiSuccessCallback
                ) {
                    callback.onError(processErrorInfo)
                }

                override fun getCallback(): Callbacks.ApiSuccessCallback? {
                    return findCallback(this)
                }
            }
        // Only sendPushToken sets intFilter, to FilterAlgorithm.createAll(); deletePushToken
        // leaves it untouched.
        apiResponseCallback.intFilter =
            FilterAlgorithm.createAll()
        // The call sends the token, the Android OS release string, a false flag and the language
        // code from LocaleUtils, together with the response handler built above.
        val apiCall =
            networkCallsManager.registerPushConsumer(token, Build.VERSION.RELEASE, false, LocaleUtils.mambaApiLangCode, apiResponseCallback)
        bindAndExecute(apiCall, callback)
    }
}
