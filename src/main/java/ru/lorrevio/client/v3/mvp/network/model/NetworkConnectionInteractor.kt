/*
 * Turns raw connectivity changes into an API-level connection state and UI reactions for a screen
 * backed by a CacheableRepository. From construction it observes the auto-check LiveData forever;
 * true starts an API-host check through ConnectivityController, and false is treated as a loss
 * right away. A loss posts ERROR, then on the main scope shows a notice or the network error
 * screen depending on cached data, and marks a retry as pending. A restore posts SUCCESS, notifies
 * ApiErrorLocker and, if a loss came first, fires onReconnected once. detachListener must be
 * called to drop the forever observer.
 */
package ru.lorrevio.client.v3.mvp.network.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.withCurrentActivity
import ru.lorrevio.client.v3.domain.controller.ConnectivityController
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.repository_module.common.CacheableRepository
import unnamed.Logger
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.ui.common.CacheableScreen
import ru.lorrevio.client.v3.ui.network.NetworkErrorType
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback

class NetworkConnectionInteractor<Repository : CacheableRepository>(
    private val connectivityController: ConnectivityController,
    private val navigator: Navigator,
    private val noticeInteractor: NoticeInteractor,
    private val cacheableRepository: Repository,
    private val connectionLiveData: NetworkAutoCheckConnectionLiveData,
    private val scopes: Scopes
) {

    /**
     * Tracks whether the API host is reachable, not just whether a network exists; this is what
     * state exposes.
     */
    private val connectionState = StateFlowBool<LoadingState>()

    /**
     * Mirrors the raw network flag, posted before the host check finishes.
     */
    private val retryState = StateFlowBool<LoadingState>()

    /**
     * A getter, so it reads connectionStateLiveData at call time, after construction, even though
     * that property is declared below.
     */
    val state: LiveData<LoadingState>
        get() = connectionStateLiveData

    private val connectionStateLiveData = connectionState as LiveData<LoadingState>

    private val retryStateLiveData = retryState as LiveData<LoadingState>

    /**
     * Fired at most once for each loss that is followed by a successful host check; detachListener
     * clears it.
     */
    var onReconnected: (() -> Unit)? = null

    // Set after a connection loss so that onReconnected fires once the API host is reachable again
    private var retryPending = false

    private val connectionListener = Observer<Boolean> { isConnected ->
        onConnectivityChanged(isConnected)
    }

    init {
        // observeForever ignores lifecycles, so it keeps connectionLiveData active, and therefore
        // registered with the system, until detachListener runs.
        connectionLiveData.observeForever(connectionListener)
    }

    private fun checkApiHost() {
        Logger.debug(this, "Check API Host with Controller...")
        connectivityController.checkApiHostAvailable(object : ApiSuccessCallback {
            override fun onSuccess() {
                Logger.debug(this, "API Host available now")
                onConnectionRestored()
            }

            override fun onError(error: ProcessErrorInfo?) {
                Logger.debug(this, "API Host still unavailable")
                onConnectionLost()
            }
        })
    }

    private fun onConnectivityChanged(isConnected: Boolean) {
        Logger.debug(this, "Network status changed to isConnected=$isConnected")
        if (isConnected) {
            checkApiHost()
        } else {
            onConnectionLost()
        }
        // The two states can differ: for example, if the network returns but the host check fails,
        // retryState becomes SUCCESS while connectionState becomes ERROR.
        retryState.postState(if (isConnected) LoadingState.SUCCESS else LoadingState.ERROR)
    }

    fun detachListener() {
        connectionLiveData.removeObserver(connectionListener)
        onReconnected = null
    }

    private fun onConnectionRestored() {
        connectionState.postState(LoadingState.SUCCESS)
        ApiErrorLocker.notifyResolve(-3)
        // The flag is cleared after the callback, so consecutive successful checks without a new
        // loss do not call onReconnected again.
        if (retryPending) {
            onReconnected?.invoke()
            retryPending = false
        }
    }

    private fun onConnectionLost() {
        // The cache lookup and UI step run in a coroutine, and retryPending is set only at its
        // end.
        scopes.mainScope.launch {
            connectionState.postState(LoadingState.ERROR)
            var currentScreenHasCache = cacheableRepository.hasCache()
            showConnectionLostInformation(currentScreenHasCache)
            retryPending = true
        }
    }

    private fun showConnectionLostInformation(hasCache: Boolean) {
        withCurrentActivity(this) {
            // Only screens marked CacheableScreen react; with cache a notice keeps the content
            // visible, otherwise the full no-connection screen opens, and only if the activity is
            // a NavigationStartPoint.
            if (it is CacheableScreen) {
                if (hasCache) {
                    noticeInteractor.showNetworkError(it)
                } else {
                    navigator.openNetworkErrorScreen(it as? NavigationStartPoint ?: return@withCurrentActivity, NetworkErrorType.NETWORK)
                }
            }
        }

    }

}
