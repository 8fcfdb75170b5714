/*
 * Advertising network source backed by the shared network manager. Its inner callback sends an
 * ads-settings answer to onObjectLoaded, or an error to onError, on the NullSafetyObjectCallback
 * registered for that listener. It finds that callback through the controller.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.advertising.AdvertisingNetworkSource
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.NullSafetyObjectCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IAdsSettings

@Singleton
class AdvertisingController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager
) : BaseController(), AdvertisingNetworkSource {

    inner class AdsAvailabilityCallback private constructor() :
        OftenApiResponse<IAdsSettings, NullSafetyObjectCallback<IAdsSettings>>() {

        /**
         * Must be assigned before getCallback runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var controller: AdvertisingController

        override fun onResponse(
            responseData: IAdsSettings,
            callback: NullSafetyObjectCallback<IAdsSettings>
        ) {
            callback.onObjectLoaded(responseData)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: NullSafetyObjectCallback<IAdsSettings>) {
            callback.onError(processErrorInfo)
        }

        override fun getCallback(): NullSafetyObjectCallback<IAdsSettings>? {
            // The unchecked cast gives null when no callback is bound to this listener.
            return controller.findCallback(this) as NullSafetyObjectCallback<IAdsSettings>?
        }
    }
}
