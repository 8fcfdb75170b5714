package ru.lorrevio.client.v3.mvp.network.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v3.domain.controller.ConnectivityController
import ru.lorrevio.client.v3.ui.network.NetworkErrorActivity
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.Logger
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkLiveData
import unnamed.NetworkErrorViewModelContract
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback

/**
 * Backs the network error screen by turning connectivity changes and retry taps into a
 * LoadingState the screen can observe. A connected device triggers an API-host check whose success
 * or failure becomes SUCCESS or ERROR, and a disconnected one sets ERROR at once. The screen
 * chooses its LiveData through getConnectionLiveData: SSL errors use the non-auto-check instance
 * and every other type uses the auto-check one. A retry shows LOADING, waits, and then asks the
 * chosen LiveData to update its state.
 */
class NetworkErrorViewModel(
        private val connectivityController: ConnectivityController,
        private val autoCheckLiveData: NetworkAutoCheckConnectionLiveData,
        private val noAutoCheckLiveData: NetworkLiveData
) : BaseViewModel(), NetworkErrorViewModelContract {

    private val state = StateFlowBool<LoadingState>()

    override fun getLoadingState(): StateFlowBool<LoadingState> = state

    override fun getConnectionLiveData(type: NetworkErrorActivity.ErrorType): NetworkLiveData {
        // For example, ERROR_TYPE_SSL returns noAutoCheckLiveData, while any other type returns
        // autoCheckLiveData.
        return when(type) {
            NetworkErrorActivity.ErrorType.ERROR_TYPE_SSL -> noAutoCheckLiveData
            else -> autoCheckLiveData
        }
    }

    override fun onConnectionChanged(isConnected: Boolean, errorType: NetworkErrorActivity.ErrorType) {
        Logger.debug(this, "Network status changed to isConnected=$isConnected")

        // A true value is not enough for SUCCESS; only a successful host check sets it.
        if (isConnected) {
            checkApiHost()
        } else {
            getLoadingState().setValue(LoadingState.ERROR)
        }
    }

    private fun checkApiHost() {
        Logger.debug(this, "Check API Host with Controller...")
        connectivityController.checkApiHostAvailable(object : ApiSuccessCallback {
            override fun onSuccess() {
                Logger.debug(this, "API Host available now")
                getLoadingState().setValue(LoadingState.SUCCESS)
            }

            override fun onError(error: ProcessErrorInfo?) {
                Logger.debug(this, "API Host still unavailable")
                getLoadingState().setValue(LoadingState.ERROR)
            }
        })
    }

    /**
     * Keeps LOADING on screen for at least three seconds before a fresh check runs.
     */
    private val retryDelayMillis = 3000L

    override fun onRetry(errorType: NetworkErrorActivity.ErrorType) {
        getLoadingState().setValue(LoadingState.LOADING)
        // viewModelScope cancels the pending check if the ViewModel is cleared during the delay.
        viewModelScope.launch {
            delay(retryDelayMillis)
            getConnectionLiveData(errorType).updateConnectionState()
        }
    }
}
