/*
 * Loads the user's diamonds account and diamonds settings, and exchanges diamonds for coins, each
 * as one network request whose result goes to the caller's callback. Every method creates an
 * anonymous listener that splits the outcome into onResponse for a body and onErrorResponse for an
 * error. Its getCallback resolves the caller's callback with findCallback(this). The request that
 * MambaNetworkCallsManager builds around the listener is then passed with the callback to
 * bindAndExecute. The two loaders use OftenApiResponse, while the exchange uses
 * NullableApiResponse so that a reply without a body can be handled separately.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsAccount
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsSettings
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.diamonds.DiamondsAccountResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.diamonds.DiamondsSettingsResponse

@Singleton
class DiamondsController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager,
) : BaseController() {

    /**
     * Get diamonds account
     */
    fun getDiamondsAccount(callback: Callbacks.ObjectCallback<IDiamondsAccount>) {
        // The listener is typed on the concrete response class, while the caller passes an
        // ObjectCallback of the interface type.
        val apiListener = object : OftenApiResponse<DiamondsAccountResponse, Callbacks.ObjectCallback<DiamondsAccountResponse>>() {
            override fun onResponse(responseData: DiamondsAccountResponse, callback: Callbacks.ObjectCallback<DiamondsAccountResponse>) {
                // The response object is handed over as is, with no copying or mapping.
                callback.onObjectLoaded(responseData)
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ObjectCallback<DiamondsAccountResponse>) {
                // Errors are forwarded unchanged; this listener adds no logging.
                callback.onError(processErrorInfo)
            }

            // Because of type erasure, the cast checks only the ObjectCallback class and not its
            // type argument. The caller's ObjectCallback<IDiamondsAccount> therefore passes.
            override fun getCallback(): Callbacks.ObjectCallback<DiamondsAccountResponse>? {
                return findCallback(this) as Callbacks.ObjectCallback<DiamondsAccountResponse>?
            }
        }
        // The listener must exist before the request, since the request is built around it.
        val diamondsAccountRequest = networkCallsManager.getDiamondsAccount(apiListener)
        bindAndExecute(diamondsAccountRequest, callback)
    }

    /**
     * Get settings of diamonds
     */
    fun getDiamondsSettings(callback: Callbacks.ObjectCallback<IDiamondsSettings>) {
        // Same shape as the account listener, typed on DiamondsSettingsResponse.
        val apiListener = object : OftenApiResponse<DiamondsSettingsResponse, Callbacks.ObjectCallback<DiamondsSettingsResponse>>() {
            override fun onResponse(responseData: DiamondsSettingsResponse, callback: Callbacks.ObjectCallback<DiamondsSettingsResponse>) {
                callback.onObjectLoaded(responseData)
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ObjectCallback<DiamondsSettingsResponse>) {
                callback.onError(processErrorInfo)
            }

            // Like the account listener, only the ObjectCallback class is checked at runtime.
            override fun getCallback(): Callbacks.ObjectCallback<DiamondsSettingsResponse>? {
                return findCallback(this) as Callbacks.ObjectCallback<DiamondsSettingsResponse>?
            }
        }
        // The request is created first and then bound to the caller's callback.
        val diamondsSettingsRequest = networkCallsManager.getDiamondsSettings(apiListener)
        bindAndExecute(diamondsSettingsRequest, callback)
    }

    /**
     * Convert diamonds to coins
     *
     * @param coins amount to exchange
     */
    fun withdrawToCoins(coins: Int, callback: Callbacks.ApiCallback) {
        // NullableApiResponse adds handleNullResponse, so a reply with no body is still answered.
        val apiListener = object : NullableApiResponse<RetrofitResponseApi6, Callbacks.ApiCallback>() {
            override fun onResponse(responseData: RetrofitResponseApi6, callback: Callbacks.ApiCallback) {
                // The server message is appended. For example, the message "Done" gives "Diamonds
                // successfully exchanged for coins. Done."
                callback.onSuccess("Diamonds successfully exchanged for coins. ${responseData.message}.")
            }

            override fun handleNullResponse(callback: Callbacks.ApiCallback) {
                // Without a body, the same text is sent without the message part.
                callback.onSuccess("Diamonds successfully exchanged for coins")
            }

            // Errors go straight to onError.
            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiCallback) {
                callback.onError(processErrorInfo)
            }

            override fun getCallback(): Callbacks.ApiCallback? {
                return findCallback(this) as Callbacks.ApiCallback?
            }
        }
        // coins is passed through unchanged, and this method does no range check on it.
        val withdrawDiamondsToCoinsRequest = networkCallsManager.withdrawDiamondsToCoins(coins, apiListener)
        bindAndExecute(withdrawDiamondsToCoinsRequest, callback)
    }
}
