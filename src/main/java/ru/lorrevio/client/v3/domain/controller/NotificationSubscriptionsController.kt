/*
 * Loads and saves push-notification subscription settings through the network manager. For
 * loading, a listener hands a non-null groups response to the caller's NullSafetyObjectCallback. A
 * null response is logged and reported as onError(null), and only errors that are not resolvable
 * are passed on. Setting muteAllApiErrors installs catch-all int and string filters on that
 * listener before the call is made. For saving, both a data response and an empty one count as
 * success. Both listeners find their callback through findCallback, and bindAndExecute pairs each
 * call with the caller's callback.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject

import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.NullSafetyObjectCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscriptionGroups
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm

class NotificationSubscriptionsController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager
) : BaseController() {

    companion object {
        private val TAG = NotificationSubscriptionsController::class.java.simpleName
    }

    private fun createGetNotificationSettingsListener(): ApiResponseCallback<INotificationSubscriptionGroups> =
        object : ControllerApiResponse<INotificationSubscriptionGroups>() {

            // Resolved once, on first use
            @Suppress("UNCHECKED_CAST")
            private val callback by lazy {
                // The safe cast yields null if the bound callback is of another type; then
                // responses and errors are silently dropped.
                findCallback(this) as? NullSafetyObjectCallback<INotificationSubscriptionGroups>
            }

            override fun handleResponse(response: INotificationSubscriptionGroups?) {
                callback?.let {
                    if (response != null) {
                        it.onObjectLoaded(response)
                    } else {
                        LogHelper.logLoadFailure(TAG, "SubscriptionGroups")
                        // The error argument is null here, so callers must accept a null
                        // ProcessErrorInfo.
                        it.onError(null)
                    }
                }
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Resolvable errors are not forwarded, so for them the callback gets neither a
                // result nor an error.
                if (!processErrorInfo.isErrorResolvable) {
                    callback?.onError(processErrorInfo)
                }
            }
        }

    fun loadSubscriptionGroups(
        muteAllApiErrors: Boolean,
        callback: NullSafetyObjectCallback<INotificationSubscriptionGroups>
    ) {
        // The filters are set before the listener is handed to the network call, so they are
        // already in place when a response arrives.
        val responseListener = createGetNotificationSettingsListener().apply {
            if (muteAllApiErrors) {
                intFilter = FilterAlgorithm.createAll()
                stringFilter = FilterAlgorithm.createAll()
            }
        }
        bindAndExecute(networkManager.getNotificationSubscriptionGroups(responseListener), callback)
    }

    fun saveNotificationSettings(subs: List<INotificationSubscription>, callback: ApiSuccessCallback) {

        val apiCallback = object : NullableApiResponse<IApiData, ApiSuccessCallback>() {

            public override fun getCallback(): ApiSuccessCallback? =
                findCallback(this)

            override fun onResponse(responseData: IApiData, callback: ApiSuccessCallback) {
                callback.onSuccess()
            }

            // An empty reply is treated like a data reply, so saving succeeds even when the server
            // returns no body.
            override fun handleNullResponse(callback: ApiSuccessCallback) {
                callback.onSuccess()
            }

            // Failures reach the callback unfiltered, unlike the load path, which forwards only
            // unresolvable errors.
            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ApiSuccessCallback) {
                callback.onError(processErrorInfo)
            }
        }

        bindAndExecute(networkManager.subscribeOnPushes(subs, apiCallback), callback)
    }
}
