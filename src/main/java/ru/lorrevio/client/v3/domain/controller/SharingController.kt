/*
 * Requests share links for a piece of content and reports that the content was shared, both
 * through MambaNetworkCallsManager. Each method builds an anonymous listener and gives the request
 * built with it, plus the caller's callback, to bindAndExecute. When the listener needs to notify,
 * it fetches that callback back with findCallback(this). The two listeners differ in how an empty
 * body is treated.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.core_module.sharing.SharingMethod
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.NullSafetyObjectCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.SharingUrlsResponse

@Singleton
class SharingController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager
) : BaseController() {

    fun getSharingUrls(sharingContent: SharingContent, callback: Callbacks.NullSafetyObjectCallback<SharingUrlsResponse>) {
        // Unlike postHitShared, no null-body handler is overridden here. A parsed
        // SharingUrlsResponse goes to onObjectLoaded, and error info is passed to onError
        // unchanged.
        val networkResponseCallback = object : OftenApiResponse<SharingUrlsResponse, NullSafetyObjectCallback<SharingUrlsResponse>>(){
            override fun onResponse(responseData: SharingUrlsResponse, callback: Callbacks.NullSafetyObjectCallback<SharingUrlsResponse>) {
                callback.onObjectLoaded(responseData)
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.NullSafetyObjectCallback<SharingUrlsResponse>) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): Callbacks.NullSafetyObjectCallback<SharingUrlsResponse>? {
                // The cast throws ClassCastException if findCallback returns a non-null object of
                // another callback type.
                return findCallback(this) as Callbacks.NullSafetyObjectCallback<SharingUrlsResponse>?
            }
        }

        bindAndExecute(networkCallsManager.getSharingUrls(sharingContent, networkResponseCallback), callback)
    }

    fun postHitShared(sharingContent: SharingContent, method: SharingMethod, callback: ApiSuccessCallback) {
        // A null body is treated as success just like a parsed one, so only error responses reach
        // onError.
        val networkResponseCallback = object : NullableApiResponse<IApiData, ApiSuccessCallback>() {
            override fun onResponse(
                    responseData: IApiData, callback: ApiSuccessCallback
            ) {
                callback.onSuccess()
            }

            override fun handleNullResponse(callback: ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(
                    processErrorInfo: ProcessErrorInfo,
                    callback: ApiSuccessCallback
            ) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): ApiSuccessCallback? {
                return findCallback(this) as ApiSuccessCallback?
            }
        }

        // The callback passed to bindAndExecute is the one the listener's getCallback later looks
        // up through findCallback(this).
        bindAndExecute(
                networkCallsManager.hitShared(
                        sharingContent,
                        method,
                        networkResponseCallback
                ), callback
        )
    }
}
