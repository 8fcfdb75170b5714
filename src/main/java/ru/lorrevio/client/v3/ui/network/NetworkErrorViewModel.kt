/*
 * Drives the retry flow for the network error screen. bindErrorType picks which connection live
 * data to follow and routes its values into onNetworkStateChanged. retryCheck raises the checking
 * flag, waits, and asks that live data to recheck. An active connection triggers an API host
 * check. Success releases the matching ApiErrorLocker code and emits retryEvents, while failure or
 * an inactive connection clears the flag.
 */
package ru.lorrevio.client.v3.ui.network

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.ConnectivityController
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkAutoCheckConnectionLiveData
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkLiveData
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

class NetworkErrorViewModel @Inject constructor(
    private val connectivityController: ConnectivityController,
    private val autoCheckLiveData: NetworkAutoCheckConnectionLiveData,
    private val noAutoCheckLiveData: NetworkLiveData,
) : BaseViewModel() {
    private lateinit var errorType: NetworkErrorType
    private lateinit var networkLiveData: NetworkLiveData
    val checkingNetwork = MutableStateFlow(false)
    val retryEvents = NoDataEventLiveData()
    private val retryDelayMs = 3_000L

    fun bindErrorType(errorType: NetworkErrorType) {
        // Later calls are ignored, so the first bound type wins and the source is never added to
        // retryEvents twice.
        if (this::networkLiveData.isInitialized) {
            return
        }

        this.errorType = errorType
        networkLiveData = when (errorType) {
            NetworkErrorType.NETWORK -> autoCheckLiveData
            NetworkErrorType.SSL -> noAutoCheckLiveData
        }
        // Every value this source emits goes through onNetworkStateChanged, not only values that
        // follow a retryCheck.
        retryEvents.addSource(networkLiveData) { isNetworkActive ->
            onNetworkStateChanged(isNetworkActive)
        }
    }

    private fun onNetworkStateChanged(isNetworkActive: Boolean) {
        if (isNetworkActive) {
            checkApiHost()
        } else {
            checkingNetwork.value = false
        }
    }

    fun retryCheck() {
        // Drops taps while a check is in progress. This method also requires bindErrorType to have
        // run first, since networkLiveData is lateinit.
        if (checkingNetwork.value) return
        checkingNetwork.value = true
        viewModelScope.launch {
            // Runs in viewModelScope, so the wait and the refresh are cancelled if the view model
            // is cleared.
            delay(retryDelayMs)
            networkLiveData.updateConnectionState()
        }
    }

    internal fun checkApiHost() {
        logTrace("Check API Host with Controller...")
        connectivityController.checkApiHostAvailable(object : Callbacks.ApiSuccessCallback {

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logTrace("API Host still unavailable")
                // Clearing the flag stops the button's loading state and lets the next tap start a
                // new check.
                checkingNetwork.value = false
            }

            override fun onSuccess() {
                logTrace("API Host available now")
                // Releases the locked local error code that matches this error type
                when (errorType) {
                    NetworkErrorType.NETWORK -> ApiErrorLocker.notifyResolve(-3)

                    NetworkErrorType.SSL -> ApiErrorLocker.notifyResolve(-6)
                }
                // The checking flag is not reset on this path; the fragment reacts to the event by
                // navigating back.
                retryEvents.emitEvent()
            }
        })
    }
}
