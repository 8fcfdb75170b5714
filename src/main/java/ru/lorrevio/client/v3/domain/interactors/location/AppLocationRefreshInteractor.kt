/*
 * Keeps the device location refreshed while one lifecycle owner is started: observe attaches an
 * observer whose start event calls tick and whose stop event calls stopUpdates. tick launches one
 * coroutine at a time, guarded by isUpdating. The coroutine first asks the restrictions checker.
 * startUpdates then picks request settings from how fresh the stored location is, requests them,
 * and collects locations into the app repository and the account controller. The isUpdating flag
 * and updatesJob are shared across these calls and are reset by onUpdated or stopUpdates.
 */
package ru.lorrevio.client.v3.domain.interactors.location

import javax.inject.Singleton
import javax.inject.Inject
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.lorrevio.client.data.geo.source.IDeviceLocationRepo
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.v3.domain.controller.AccountQlController
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.lorrevio.client.data.device.IAppLocationRepo
import unnamed.Logger
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.android.PermissionsProvider
import ru.lorrevio.client.v2.analytics.IPerformanceTracer

/**
 * Requests device location updates while the observed lifecycle owner is started,
 * with request settings chosen from the currently known location state.
 */
@Singleton
class AppLocationRefreshInteractor @Inject constructor(
    private val permissionsProvider: PermissionsProvider,
    private val appSettings: IAppSettingsGateway,
    private val appLocationRepo: IAppLocationRepo,
    private val locationSource: IDeviceLocationRepo,
    private val scope: Scopes,
    private val accountRemoteRepo: AccountQlController,
    private val restrictionsChecker: GeoRestrictionsCheckInteractor,
    private val tracer: IPerformanceTracer,
) {

    /**
     * Ranks how much is known: no stored location, one stamped before the current session started,
     * or one stamped during it.
     */
    enum class LocationState {
        UNKNOWN, PREV_SESSION_KNOWLEDGE, CURR_SESSION_KNOWLEDGE
    }

    private val coroutineScope = scope.mainScope
    private var updatesJob: Job? = null
    /**
     * Yields 0 when no location is stored; it is only read in the CURR_SESSION_KNOWLEDGE branch,
     * where a location exists.
     */
    private val currentAccuracy: Float
        get() {
            return appLocationRepo.getCurrLocation()?.accuracy ?: 0f
        }

    private val locationState: LocationState
        get() {
            // A stored location whose timestamp is earlier than appSettings.sessionStartTime
            // counts as previous-session knowledge; an equal or later timestamp counts as current.
            return appLocationRepo.getCurrLocation()?.let { sp ->
                if (sp.timestamp < appSettings.sessionStartTime) {
                    LocationState.PREV_SESSION_KNOWLEDGE
                } else {
                    LocationState.CURR_SESSION_KNOWLEDGE
                }
            } ?: LocationState.UNKNOWN
        }

    /**
     * Held weakly so this singleton does not keep the owner alive; only one owner is observed at a
     * time.
     */
    private var viewRef = WeakReference<LifecycleOwner>(null)
    private var isUpdating = false

    private fun log(message: String) {
        Logger.debug(this, "LOCATION", message)
    }

    private fun logWarning(message: String) {
        Logger.warn(this, "LOCATION", message)
    }

    fun observe(view: LifecycleOwner) {
        // The same owner is already observed and its observer is registered, so this refreshes
        // directly instead of adding the observer twice.
        if (viewRef.get() == view) {
            tick()
        } else {
            viewRef.get()?.let { view ->
                view.lifecycle.removeObserver(lifecycleObserver)
                viewRef.clear()
            }
            // Adding the observer to an owner that is already started delivers onStart right away,
            // which calls tick.
            view.lifecycle.addObserver(lifecycleObserver)
            viewRef = WeakReference(view)
        }
    }

    /**
     * Clears the guard so the next tick can launch again; it is called both when updates are
     * prohibited and after collection finishes.
     */
    private fun onUpdated(succeed: Boolean) {
        log("onUpdated: $succeed")
        isUpdating = false
        updatesJob = null
    }

    private suspend fun startUpdates() {
        log("Start updates...")
        val locationState = locationState
        log("Current location state: $locationState")
        val settings = when (locationState) {
            LocationState.UNKNOWN -> {
                listOf(
                    IDeviceLocationRepo.Settings.FAST_LAST,
                    IDeviceLocationRepo.Settings.MORE_RECENT
                )
            }

            LocationState.PREV_SESSION_KNOWLEDGE -> {
                listOf(
                    IDeviceLocationRepo.Settings.MORE_RECENT,
                    IDeviceLocationRepo.Settings.MORE_PRECICE
                )
            }

            LocationState.CURR_SESSION_KNOWLEDGE -> {
                // For example, a current-session fix with accuracy 800 asks for MORE_PRECICE only,
                // while one with accuracy 300 yields no settings and nothing is requested.
                if (currentAccuracy > 500f) {
                    listOf(IDeviceLocationRepo.Settings.MORE_PRECICE)
                } else {
                    emptyList()
                }
            }
        }
        // Returning here lets tick call onUpdated(true) at once.
        if (settings.isEmpty()) {
            log("There is no location request settings, don't update")
            return
        }
        locationSource.requestLocation(*settings.toTypedArray())
        log("Start collecting locations with settings: ${settings.joinToString()}")
        // collect suspends for as long as the flow emits, so onUpdated in tick runs only after the
        // flow completes; null emissions are skipped, and each non-null one is stored locally
        // before being sent to the server.
        locationSource.location.collect { location ->
            log("Collect new location: $location")
            if (location == null) return@collect
            appLocationRepo.onNewLocation(location)
            val done =
                accountRemoteRepo.updateLocationSuspend(location.latitude, location.longitude)
            log("Updated on server: $done")
        }
    }

    private fun stopUpdates() {
        log("Stop updates with job: ${updatesJob}")
        // Cancelling makes the suspended collect throw, so onUpdated after startUpdates never runs
        // and the flag is cleared here instead. With no job, nothing changes.
        updatesJob?.let {
            it.cancel()
            isUpdating = false
        }
    }

    private fun tick() {
        // A tick while a job is running does nothing, so repeated starts do not stack collectors.
        if (isUpdating) return
        log("------------->")
        log("Tick. Current app location: ${appLocationRepo.getCurrLocation()}")
        // Set before launching, so a tick arriving before the coroutine starts returns early.
        isUpdating = true
        updatesJob = coroutineScope.launch {
            // The restriction check runs inside the coroutine because it suspends.
            if (updatesProhibited()) {
                logWarning("Updates prohibited")
                onUpdated(false)
                log("<---------------")
                return@launch
            }

            startUpdates()
            onUpdated(true)
            log("<---------------")
        }
    }

    private suspend fun updatesProhibited(): Boolean {
        val result = restrictionsChecker.checkCurrentRestrictions()

        log("Current location updates restriction: $result")
        // Any resolution other than NoRestrictions blocks updates.
        return result != GeoRestrictionsCheckInteractor.Resolution.NoRestrictions
    }

    /**
     * Lifecycle
     */

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            log("onStart with $owner")
            // Each start re-runs the state check, so the settings follow whatever location was
            // stored while stopped.
            tick()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            log("onStop with $owner")
            stopUpdates()
        }
    }
}
