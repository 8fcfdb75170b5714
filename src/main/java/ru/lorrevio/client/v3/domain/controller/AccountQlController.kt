/*
 * Exposes account operations over two transports: suspend wrappers turn GraphQL answers into
 * Result values, a coroutine bridges the visited-countries query to a callback, and the network
 * manager sends coordinate updates. For the callback-based location update, the caller's callback
 * and the call go to bindAndExecute. The anonymous listener later gets that callback back through
 * findCallback(this). The suspend variant instead waits until its own listener resumes it.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.profile.ITeamoResult
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v3.domain.utils.Result
import unnamed.ResultCallback

@Singleton
class AccountQlController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
    private val graphQl: GraphQl
) : BaseController() {

    suspend fun getAccountTeamoScores(): Result<ITeamoResult?> {
        return graphQl.getAccountTeamoScores().toResult()
    }

    suspend fun getLocationString(): Result<String?> {
        return graphQl.getLocation().toResult()
    }

    /**
     * The mutation's payload is dropped, so callers only learn whether it succeeded, as a Result
     * of EmptyData.
     */
    suspend fun updateCountriesVisibility(enabledCountryIds: List<Int>, disabledCountryIds: List<Int>): Result<EmptyData> {
        return graphQl.setCountriesVisibility(enabledCountryIds, disabledCountryIds).toEmptyResult()
    }

    /**
     * The callback gets the visited countries on the main thread; an error or an empty answer goes
     * to onError with no error info.
     */
    fun loadVisitedCountries(callback: ResultCallback<IVisitedCountries>) {
        // MainScope runs on the main dispatcher, so both onSuccess and onError run there; a new
        // scope is created on every call.
        MainScope().launch {
            val data = (graphQl.getVisitedCountries() as? ApiResult.Success)?.data
            if (data != null) callback.onSuccess(data) else callback.onError(null)
        }
    }

    suspend fun updateLocationSuspend(latitude: Double, longitude: Double): Boolean {
        // The coroutine stays suspended until one listener method resumes it, and each outcome
        // must resume it at most once, since a second resume throws IllegalStateException.
        return suspendCancellableCoroutine { cont ->
            // Every outcome, errors included, resumes with true
            val responseListener = object : ControllerApiResponse<IApiData>() {
                override fun processError(processErrorInfo: ProcessErrorInfo) {
                    cont.resume(true)
                }

                override fun handleResponse(responseData: IApiData?) {
                    cont.resume(true)
                }

                override fun onError(error: ApiError?) {
                    cont.resume(true)
                }

            }
            // The listener exists before execute() starts the request, so even a fast answer finds
            // a continuation to resume.
            networkManager.updateCoords(latitude, longitude, responseListener).execute()
        }
    }

    fun updateLocation(latitude: Double, longitude: Double, callback: ApiSuccessCallback) {
        val call = networkManager.updateCoords(latitude, longitude, object : ControllerApiResponse<IApiData>() {
            // The callback is looked up by this listener's identity, lazily, so the lookup happens
            // on the first response, after bindAndExecute has bound it; if the bound callback is
            // not an ApiSuccessCallback, the cast gives null and every outcome is dropped.
            private val successCallback: ApiSuccessCallback? by lazy {
                findCallback(this) as? ApiSuccessCallback
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Only unresolvable errors reach the caller; a resolvable error produces no
                // callback here.
                if (!processErrorInfo.isErrorResolvable) {
                    if (successCallback != null) {
                        successCallback!!.onError(processErrorInfo)
                    }
                }
            }

            override fun handleResponse(responseData: IApiData?) {
                if (successCallback != null) {
                    successCallback!!.onSuccess()
                }
            }
        })
        bindAndExecute(call, callback)
    }
}
