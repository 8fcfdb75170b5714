/*
 * Connects search screens to the network layer. One suspend call adds an interest to the saved
 * search filter, and the other methods start callback-style requests through
 * MambaNetworkCallsManager. Each callback-style method builds an anonymous listener and hands the
 * request built with it, plus the caller's callback, to bindAndExecute. The listener later gets
 * the caller's callback back through findCallback(this) instead of capturing it. Search results
 * flow from the listener to a SearchCallback as loaded data, an empty-search signal or an error.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.search.SearchResultNetworkSource
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.model.SearchNavigation
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.SearchCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.ISearch
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AddInterestRequest
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

@Singleton
class SearchController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager,
    private val api6: Api6
): BaseController(), SearchResultNetworkSource {

    /**
     * Suspends until api6 answers. The response is converted with toEmptyResult, so callers get a
     * Result<EmptyData> rather than the server payload.
     */
    suspend fun addInterestToSearchFilter(interestId: Long): Result<EmptyData> {
        val request = AddInterestRequest(interestId)
        return api6.addInterestToSearchFilter(request).toEmptyResult()
    }

    /****************************************************************************************************************** Functions */

    fun normalizeSearchOptions(callback: ApiSuccessCallback){
        // Every branch, including an error response, calls onSuccess, so the caller goes on the
        // same way whether or not the server accepted the normalization.
        val networkResponseCallback = object : NullableApiResponse<Void, ApiSuccessCallback>() {
            override fun onResponse(responseData: Void, callback: Callbacks.ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun handleNullResponse(callback: Callbacks.ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun getCallback(): Callbacks.ApiSuccessCallback? {
                return findCallback(this) as Callbacks.ApiSuccessCallback?
            }
        }

        bindAndExecute(networkCallsManager.normalizeSearchOptions(networkResponseCallback), callback)
    }

    override fun loadSearchResults(navigation: SearchNavigation, callback: SearchCallback) {
        bindAndExecute(networkCallsManager.searchProfiles(navigation, createSearchListener()), callback)
    }

    private fun createSearchListener(): ApiResponseCallback<ISearch> {
        return object : ControllerApiResponse<ISearch>() {
            /**
             * Resolved on first access and then cached, even when the result is null. A found
             * callback that is not a SearchCallback yields null, and every notification below is
             * then skipped.
             */
            private val searchCallbackLazy: Lazy<SearchCallback?> = lazy {
                when (val callback = findCallback<Callbacks.Callback>(this)) {
                    is SearchCallback -> callback
                    else -> null
                }
            }

            override fun handleResponse(responseData: ISearch?) {
                // A null body is reported as onError(null), which carries no error info.
                if (responseData != null) {
                    // Если есть callback передаем ему загруженные данные
                    getCallback()?.onObjectLoaded(responseData)
                } else {
                    // Если данных нет, передаем ошибку
                    getCallback()?.onError(null)
                }
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Если ошибка не разрешима и callback не равен null, то
                if (!isErrorResolvable && getCallback() != null) {
                    // Example: errorType 1899 calls onSearchEmpty, 1 or 119 notify nothing, and
                    // any other code such as 500 passes processErrorInfo to onError. None of this
                    // runs when the error is resolvable or no callback is found.
                    when (errorType) {
                        1899 -> {
                            getCallback()?.onSearchEmpty()
                        }

                        1, 119 -> {}
                        else -> getCallback()?.onError(processErrorInfo)
                    }
                }
            }

            fun getCallback(): SearchCallback? = searchCallbackLazy.value
        }
    }
}
