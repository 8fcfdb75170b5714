/*
 * Runs one location fix for a screen and shares the outcome. startUpdates checks permission, keeps
 * weak references to the context, owner and callback, then asks GeoLocationController to get
 * location settings ready. Once the settings are ready, or the enable dialog comes back with
 * RESULT_OK, the object observes the owner's lifecycle, and ON_RESUME starts the request. The
 * first result is saved to IAppLocationRepo, sent to the server if requested, and passed to the
 * callback, after which the updater is cancelled and all references are dropped. Being a
 * singleton, it holds a single set of references, so a new startUpdates replaces the previous
 * screen's.
 */
package ru.lorrevio.client.v3.domain.interactors.location

import javax.inject.Singleton
import javax.inject.Inject
import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import ru.lorrevio.client.v3.domain.controller.AccountQlController
import ru.lorrevio.client.v3.domain.interactors.location.source.ILocationUpdater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultCallback
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.interactors.location.settings.GeoLocationController
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResult
import ru.lorrevio.client.data.geo.Location as DeviceLocation
import androidx.lifecycle.LifecycleObserver
import ru.lorrevio.client.data.device.IAppLocationRepo
import androidx.lifecycle.LifecycleOwner
import unnamed.Logger
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.android.PermissionsProvider
import ru.lorrevio.client.v2.analytics.IPerformanceTracer

@Singleton
class LocationUpdateInteractor @Inject constructor(
    private val locationUpdater: ILocationUpdater,
    private val localRepository: IAppSettingsGateway,
    private val locationRepo: IAppLocationRepo,
    private val remoteRepository: AccountQlController,
    private val geoLocationController: GeoLocationController,
    private val appSettingsGateway: IAppSettingsGateway,
    private val permissionsProvider: PermissionsProvider,
    private val tracer: IPerformanceTracer,
) : LifecycleObserver, ActivityResultCallback<ActivityResult> {

    /**
     * These are weak references, so a callback that the caller does not keep alive elsewhere can
     * be collected and then gets no notification.
     */
    private var viewRef: WeakReference<LifecycleOwner>? = null
    private var contextRef: WeakReference<Context>? = null
    private var callbackRef: WeakReference<UpdateCallback>? = null
    private var active = false

    /**
     * Replaced by each call to startUpdates, so the latest call decides both priority and whether
     * the fix is sent to the server.
     */
    private var options: Options =
        Options(sendAfter = true, Priority.FAST)

    /**
     * Each result is stored with the session start time from settings before handleLocation, so
     * the repository is updated even when nobody is waiting for the callback.
     */
    private val locationListener = object : ILocationUpdater.LocationCallback {
        override fun onLocationResult(location: Location?, byTimeOut: Boolean) {
            Logger.debug(
                this,
                "LOCATION",
                "On LocationUpdate Complete. Location $location, by timeout: $byTimeOut"
            )

            if (location != null) {
                locationRepo.onNewLocation(
                    DeviceLocation(
                        location.latitude, location.longitude, appSettingsGateway.sessionStartTime, location.accuracy
                    )
                )
            }

            handleLocation(location)
        }
    }


    fun resumeLocationUpdate() {
        Logger.debug(this, "LOCATION", "Resume location update...")

        if (active) {
            return
        }

        // After releaseView the context reference is null, so a late ON_RESUME does nothing.
        val context = contextRef?.get() ?: return
        // Maps this class's Priority onto the updater's own enum; the when is exhaustive, so a new
        // Priority value will not compile until it is mapped here.
        val priority = when (options.priority) {
            Priority.FAST -> ILocationUpdater.Priority.FAST
            Priority.FINE -> ILocationUpdater.Priority.FINE
        }
        locationUpdater.requestLocationWithPriority(context, priority, locationListener)
    }

    /**
     * Every result ends the session: the updater is cancelled and the view is released, so one
     * startUpdates yields at most one onUpdated or onFailed from this path.
     */
    private fun handleLocation(location: Location?) {

        if (location != null) {
            reportResult("Success")
            Logger.debug(this, "LOCATION", "Save brand new location to local")
            // The server call's outcome is ignored by ServerSaveCallback, so the caller's
            // onUpdated does not wait for it.
            if (options.sendAfter) {
                remoteRepository.updateLocation(
                    location.latitude, location.longitude,
                    ServerSaveCallback()
                )
            }
            callbackRef?.get()?.onUpdated(location)
        } else {
            Logger.debug(this, "LOCATION", "Notify location update failed")
            reportResult("NullLocation")
            callbackRef?.get()?.onFailed()
        }
        locationUpdater.cancel()
        releaseView()
    }

    /**
     * Each outcome closes the "LocationPlannedUpdate" trace with a Result attribute such as
     * "Success", "NullLocation" or "Destroy".
     */
    private fun reportResult(result: String) {
        tracer.putAttribute("LocationPlannedUpdate", "Result", result)
        tracer.stopTrace("LocationPlannedUpdate")
    }

    /**
     * Uses Options(true, FAST), which differs from the Options defaults (FINE), so calling
     * Options() is not the same as this overload.
     */
    fun startUpdates(
        context: Context, view: LifecycleOwner, enableGpsLauncher: ActivityResultLauncher<IntentSenderRequest>,
        callback: UpdateCallback
    ) {
        startUpdates(context, view, enableGpsLauncher, callback, Options(true, Priority.FAST))
    }

    fun startUpdates(
        context: Context, view: LifecycleOwner, enableGpsLauncher: ActivityResultLauncher<IntentSenderRequest>,
        callback: UpdateCallback, options: Options
    ) {
        // Permission is checked before any state changes, so a denied call leaves any earlier
        // attached view and options as they were.
        if (!hasLocationPermission(context)) {
            Logger.error(this, IllegalStateException("Locatoin update request without permission"))
            reportResult("NotPermitted")
            callback.onDenied()
            return
        }

        this.options = options

        // Must come before enableSettings, since both listener branches read callbackRef or
        // viewRef.
        attachView(context, view, callback)
        geoLocationController.enableSettings(
            object : GeoLocationController.SettingsCheckListener {
                // A null request means the settings cannot be resolved through a dialog, so the
                // session ends as failed instead of waiting for onActivityResult.
                override fun onResolutionRequired(request: IntentSenderRequest?) {
                    if (request != null) {
                        enableGpsLauncher.launch(request)
                        Logger.debug(
                            this, "LOCATION",
                            "Show dialog about improve location accuracy."
                        )
                    } else {
                        reportResult("SettingsIssue")
                        callbackRef?.get()?.onFailed()
                        releaseView()
                        Logger.debug(
                            this, "LOCATION",
                            "We don't want to show dialog about improve location accuracy."
                        )
                    }
                }

                override fun onSettingsReady() {
                    Logger.debug(
                        this, "LOCATION",
                        "Acceptable location accuracy. Move on."
                    )
                    attachToLifecycle()
                }
            }
        )
    }

    private fun attachView(
        context: Context,
        view: LifecycleOwner,
        callback: UpdateCallback
    ) {
        // A previous view's observer is removed first without notifying its callback, so only the
        // newest caller hears the result.
        releaseView()
        Logger.debug(this, "LOCATION", "Attach new view: $view")
        viewRef = WeakReference(view)
        contextRef = WeakReference(context)
        callbackRef = WeakReference(callback)
    }

    /**
     * Reports "Destroy" and onFailed only if this object is still observing, since releaseView
     * removes the observer after a result.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroy() {
        Logger.debug(this, "LOCATION", "On View destroy")
        reportResult("Destroy")
        callbackRef?.get()?.onFailed()
        releaseView()
    }

    /**
     * Releases the updater without dropping references, so the following ON_RESUME can request a
     * new fix.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onViewPause() {
        Logger.debug(this, "LOCATION", "On View pause")
        pauseLocationUpdate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewResume() {
        Logger.debug(this, "LOCATION", "On View resume")
        resumeLocationUpdate()
        active = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        Logger.debug(this, "LOCATION", "On View stop")
    }

    private fun hasLocationPermission(context: Context): Boolean {
        return Permissions.allGranted(
            context,
            Permissions.locationPermissions
        )
    }

    // Observing the view's lifecycle starts the updates once it is resumed
    private fun attachToLifecycle() {
        // The lifecycle library replays the missed events to a new observer, so an owner that is
        // already resumed gets onViewResume straight away.
        viewRef?.get()?.lifecycle?.addObserver(this)
    }

    /**
     * Handles the result of the dialog launched through enableGpsLauncher; any result code other
     * than RESULT_OK is reported as "NotPermitted" and onDenied.
     */
    override fun onActivityResult(result: ActivityResult) {
        val isAccepted = result.resultCode == Activity.RESULT_OK
        if (isAccepted) {
            attachToLifecycle()
        } else {
            reportResult("NotPermitted")
            callbackRef?.get()?.onDenied()
        }
    }

    private fun pauseLocationUpdate() {
        Logger.debug(this, "LOCATION", "Pause location update...")
        locationUpdater.release()
    }


    /**
     * Clears all three references even if the view has already been collected, which makes later
     * lifecycle events and resume calls do nothing.
     */
    private fun releaseView() {
        viewRef?.get()?.let {
            Logger.debug(this, "LOCATION", "Release view: ${viewRef?.get()}")
            it.lifecycle.removeObserver(this)
        }
        viewRef = null
        callbackRef = null
        contextRef = null
    }

    private class ServerSaveCallback : ApiSuccessCallback {
        override fun onSuccess() {}
        override fun onError(processErrorInfo: ProcessErrorInfo?) {}
    }

    /**
     * sendAfter controls whether handleLocation also sends the fix through AccountQlController.
     */
    data class Options(
        val sendAfter: Boolean = true,
        val priority: Priority = Priority.FINE
    )

    enum class Priority {
        FAST,
        FINE
    }

    /**
     * Exactly one of these methods is expected per session: onDenied for missing permission or a
     * refused dialog, onUpdated for a fix, onFailed for a null fix, a settings issue or
     * destruction.
     */
    interface UpdateCallback {
        fun onDenied()

        fun onUpdated(location: Location)

        fun onFailed()
    }
}
