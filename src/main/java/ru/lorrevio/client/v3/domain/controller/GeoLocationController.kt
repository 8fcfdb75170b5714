/*
 * Fetches location autocomplete through a listener-based network manager, and location suggestions
 * as a suspend call over Api6. The autocomplete path creates an anonymous listener, hands it to
 * the network call, then bindAndExecute links the call to the callback. The listener recovers that
 * callback with findCallback(this) on first use. Suggestions are converted straight into a Result.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.model.api.INamedLocation
import ru.lorrevio.client.v2.network.api.data.ILocationAutocomplete
import ru.lorrevio.client.v2.network.api.data.ILocationAutocompleteResponse
import ru.lorrevio.client.v2.network.api.process.IApiCall
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import unnamed.ResultCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.core_module.toResultMapped

class GeoLocationController(private val networkManager: MambaNetworkCallsManager, private val api6: Api6) :
    BaseController() {

    /**
     * The listener is created before the call so bindAndExecute can later link the callback to it for
     * lookup.
     */
    fun getLocationAutocomplete(query: String, type: Int, limit: Int, callback: ResultCallback<List<ILocationAutocomplete>>) {
        val autocompleteListener = createGetLocationAutocompleteListener()
        val apiCall: IApiCall = networkManager.getLocationAutocomplete(query, type, limit, autocompleteListener)
        bindAndExecute(apiCall, callback)
    }

    fun createGetLocationAutocompleteListener(): BaseController.ControllerApiResponse<ILocationAutocompleteResponse> {
        return object : BaseController.ControllerApiResponse<ILocationAutocompleteResponse>() {
            override fun handleResponse(responseData: ILocationAutocompleteResponse?) {
                // A null payload is reported through onError with null info, while a present
                // payload delivers only its items list.
                storedCallback?.run {
                    if (responseData != null) {
                        onSuccess(responseData.items)
                    } else {
                        onError(null)
                    }
                }
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Resolvable errors are dropped here; they are retried through the error lock.
                if (!isErrorResolvable) {
                    storedCallback?.onError(processErrorInfo)
                }
            }

            // Callback bound to this listener, looked up on first use
            val storedCallback: ResultCallback<List<ILocationAutocomplete>>? by lazy {
                // If nothing is bound, the value stays null and both handlers deliver nothing.
                findCallback<ResultCallback<List<ILocationAutocomplete>>>(this)
            }
        }
    }

    suspend fun getLocationSuggestions(locationId: String): Result<List<INamedLocation>> {
        val apiResponse = api6.getLocationSuggestions(locationId)
        // The mapper turns a null body or null suggestions into an empty list instead of null.
        return apiResponse.toResultMapped { it?.suggestions ?: emptyList() }
    }
}
