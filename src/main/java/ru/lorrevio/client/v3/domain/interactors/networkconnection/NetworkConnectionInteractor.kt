/*
 * Turns raw network availability into app reactions. When a network appears, the API host is
 * checked first, and only its success counts as a restored connection. A lost network or a failed
 * host check sets the loading state to ERROR and asks the repository for a cache. Then it shows
 * either a notice or a full-screen error on the current activity. connectionState follows the raw
 * network flag, while loadingState follows the API-level outcome. The observer is attached forever
 * in init, so dispose must be called to detach it and drop the reconnect callback.
 */
package ru.lorrevio.client.v3.domain.interactors.networkconnection

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.repository_module.common.CacheableRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.controller.ConnectivityController
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged
import ru.lorrevio.client.v3.ui.common.CacheableScreen
import ru.lorrevio.client.v3.ui.network.NetworkErrorType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class NetworkConnectionInteractor<Repository : CacheableRepository>
@Inject constructor(
    private val connectivityController: ConnectivityController,
    private val navigator: Navigator,
    private val noticeInteractor: NoticeInteractor,
    private val cacheableRepository: Repository,
    private val connectionLiveData: NetworkAutoCheckConnectionLiveData,
    private val scopes: Scopes,
) {

    /**
     * Set only after a loss has finished its notice; the next restore runs reconnectCallback once
     * and clears the flag.
     */
    private var isAwaitForConnection = false
    private var reconnectCallback: (() -> Unit)? = null
    /**
     * Lets the coroutine in onConnectionLost detect a restore that happened while it was
     * suspended.
     */
    private var restoreCount = 0

    private val loadingState = MutableLiveData<LoadingState>()
    private val connectionState = MutableLiveData<LoadingState>()

    val loadingStateLiveData: LiveData<LoadingState> = loadingState

    val connectionStateLiveData: LiveData<LoadingState> = connectionState

    /**
     * Kept in a field so dispose can pass this same instance to removeObserver.
     */
    private val connectionObserver = Observer<Boolean> { networkAvailable ->
        onNetworkStatusChanged(networkAvailable)
    }

    init {
        // observeForever has no lifecycle owner, so the LiveData stays active and keeps its
        // network callback registered until dispose.
        connectionLiveData.observeForever(connectionObserver)
    }

    private fun onNetworkStatusChanged(networkConnectionAvailable: Boolean) {
        logTrace("Network status changed to isConnected=$networkConnectionAvailable")
        if (networkConnectionAvailable) {
            checkApiHost()
        } else {
            onConnectionLost()
        }
        // With true, connectionState becomes SUCCESS while loadingState waits for the host check,
        // which may still end in ERROR.
        connectionState.setIfChanged(if (networkConnectionAvailable) LoadingState.SUCCESS else LoadingState.ERROR)
    }

    private fun showNetworkNotice(isCacheAvailable: Boolean, currentActivity: Activity) {
        // Screens that are not CacheableScreen get no notice at all.
        if (currentActivity !is CacheableScreen) {
            return
        }

        if (isCacheAvailable) {
            // Кеш доступен, тогда показываем сообщение об отсутствии сети
            // TODO: попробовать реализовать это через Navigator
            noticeInteractor.showNetworkError(currentActivity)
        } else {
            // Кеша нет, тогда показываем полноэкранный экран ошибки
            // TODO: попробовать реализовать это через Navigator
            if (currentActivity is NavigationStartPoint) {
                // Without a cache, a screen that is not a NavigationStartPoint shows nothing.
                navigator.openNetworkErrorScreen(currentActivity, NetworkErrorType.NETWORK)
            }
        }
    }

    /**
     * Both outcomes reuse the network-event handlers, so a host failure on a live network leaves
     * connectionState SUCCESS and loadingState ERROR.
     */
    fun checkApiHost() {
        logTrace("Check API Host with Controller...")
        connectivityController.checkApiHostAvailable(object : Callbacks.ApiSuccessCallback {
            override fun onSuccess() {
                logTrace("API Host available now")
                onConnectionRestored()
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                logTrace("API Host still unavailable")
                onConnectionLost()
            }
        })
    }

    fun dispose() {
        connectionLiveData.removeObserver(connectionObserver)
        reconnectCallback = null
    }

    fun onConnectionRestored() {
        // Incremented first, so a pending onConnectionLost coroutine sees a changed count and
        // skips its notice.
        restoreCount++
        loadingState.setIfChanged(LoadingState.SUCCESS)
        ApiErrorLocker.notifyResolve(-3)

        // A restore with no completed loss before it does not invoke the callback.
        if (isAwaitForConnection) {
            reconnectCallback?.invoke()
            isAwaitForConnection = false
        }
    }

    fun onConnectionLost() {
        // Runs on the main scope because hasCache is awaited here and the notice needs an
        // activity; if a restore arrives while hasCache is awaited, neither the notice nor
        // isAwaitForConnection is applied.
        scopes.mainScope.launch {
            val restoreCountAtLoss = restoreCount
            loadingState.setIfChanged(LoadingState.ERROR)
            val isCacheAvailable = cacheableRepository.hasCache()
            // Example: the loss captures 2, a restore during hasCache makes the count 3, and since
            // 3 != 2 the coroutine exits, leaving the SUCCESS set by the restore.
            if (restoreCount != restoreCountAtLoss) return@launch
            showCacheOrNotice(isCacheAvailable)
            isAwaitForConnection = true
        }
    }

    /**
     * Replaces any earlier callback; null means a restore only clears the waiting flag.
     */
    fun setReconnectCallback(reconnectCallback: (() -> Unit)?) {
        this.reconnectCallback = reconnectCallback
    }

    /**
     * Passes the activity supplied by withActivity to showNetworkNotice.
     */
    fun showCacheOrNotice(isCacheAvailable: Boolean) {
        withActivity {
            showNetworkNotice(isCacheAvailable, it)
        }
    }
}
