/*
 * Lets the view refresh the user's location on the server and then show the server's text for it.
 * The flow runs in this order: `onUpdateLocationRequested` asks for permissions, and a grant
 * starts device location updates. Each location received is sent to `accountController`, and a
 * successful save triggers a fetch of the location string, which goes to the view model. `onInit`
 * must run first. It creates `permissionsInteractor` and `gpsEnableLauncher`, and the whole chain
 * depends on both. Denials, location failures and server errors all end in `onLocationFailed` on
 * the view model. A cancelled permission request is only logged.
 */
package ru.lorrevio.client.v3.mvp.account.presenter

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.AccountQlController
import ru.lorrevio.client.v3.domain.interactors.PermissionsInteractor
import ru.lorrevio.client.v3.domain.interactors.location.LocationUpdateInteractor
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import androidx.activity.result.ActivityResultLauncher
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback
import unnamed.GpsEnableContract
import unnamed.GpsEnableResult
import ru.lorrevio.client.android.Permissions
import unnamed.LocationView
import unnamed.Logger
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import unnamed.UpdateLocationContract

class UpdateLocationPresenter(
    view: LocationView,

    private val accountController: AccountQlController,

    private val locationInteractor: LocationUpdateInteractor,

    private val navigator: Navigator
) : BaseLifecyclePresenter<LocationView>(view), UpdateLocationContract {

    companion object

    /**
     * Stays null if the view had no activity during the first init. In that case update requests
     * are silently dropped.
     */
    private var permissionsInteractor: PermissionsInteractor? = null

    /**
     * Assigned only in the first `onInit`. If `startLocationUpdate` ran before that, reading this
     * `lateinit` property would throw `UninitializedPropertyAccessException`.
     */
    private lateinit var gpsEnableLauncher: ActivityResultLauncher<GpsEnableResult>

    /**
     * Handed to `locationInteractor.startUpdates`. Each update is forwarded to the server, while
     * denial and failure go straight to the view model.
     */
    private val locationCallback = object : LocationUpdateInteractor.UpdateCallback {

        override fun onDenied() {
            Logger.debug(this, "LOCATION", "locationUpdateCallback.onDenied")
            viewModel().onLocationDenied()
        }

        override fun onUpdated(location: Location) {
            Logger.debug(this, "LOCATION", "locationUpdateCallback.onUpdated: $location")
            updateLocationOnServer(location)
        }

        override fun onFailed() {
            Logger.debug(this, "LOCATION", "locationUpdateCallback.onFailed")
            viewModel().onLocationFailed()
        }
    }

    /**
     * Only `onGranted` moves the flow on. Opening settings or cancelling just logs, so the view
     * stays in whatever state it had.
     */
    private val permissionCallback = object : PermissionsInteractor.Callback {

        override fun onOpenSettings() {
            Logger.debug(this, "LOCATION", "Open settings to set geolocation permissions.")
        }

        override fun onGranted() {
            Logger.debug(this, "LOCATION", "Geolocation permissions are granted.")
            onPermissionGranted()
        }

        override fun onCanceled() {
            Logger.error(this, "LOCATION", "Failed to get geolocation permissions.")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public fun onCreate() = Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public fun onStart() = Unit

    /**
     * The `isFirstInit` guard creates the permission helper and registers the launcher only once.
     * `locationInteractor` is passed as the result callback, so GPS-enable results go back to it
     * rather than to this presenter.
     */
    override fun onInit() {
        if (isFirstInit()) {
            view.getActivity()?.let { activity ->
                permissionsInteractor = PermissionsInteractor(activity, navigator, view, getOwner(), permissionCallback)
            }
            gpsEnableLauncher = view.registerForActivityResult(GpsEnableContract(), locationInteractor)
        }
    }

    /**
     * Requests the full set from `Permissions.getAll()`. The rest of the chain starts from
     * `permissionCallback.onGranted`.
     */
    override fun onUpdateLocationRequested() {
        Logger.debug(this, TAG, "On update request...")
        permissionsInteractor?.requestPermissions(Permissions.getAll())
    }

    private fun onPermissionGranted() {
        startLocationUpdate()
    }

    /**
     * Runs only after the server accepted a coordinate update. The received value, which may be
     * null, is passed unchanged to `showLocation`.
     */
    private fun fetchLocationString() {
        accountController.getLocationString(object : ResultCallback<String> {
            override fun onReceived(value: String?) {
                Logger.debug(this, "LOCATION", "GetLocationStringCallback.onReceived: $value")
                viewModel().showLocation(value)
            }

            override fun onError(error: ProcessErrorInfo?) {
                Logger.error(this, "LOCATION", "GetLocationStringCallback.onError")
                viewModel().onLocationFailed()
            }
        })
    }

    /**
     * A server error is logged and reported to the view as a location failure.
     */
    private fun updateLocationOnServer(location: Location) {
        // Only latitude and longitude are sent; other `Location` fields such as accuracy are not.
        accountController.updateLocation(location.latitude, location.longitude,
            object : ApiSuccessCallback {
                override fun onError(error: ProcessErrorInfo?) {
                    Logger.error(this, "LOCATION", "UpdateLocationCallbac.onError")
                    viewModel().onLocationFailed()
                }

                override fun onSuccess() {
                    Logger.debug(this, "LOCATION", "UpdateLocationCallbac.onSuccess")
                    fetchLocationString()
                }

            })
    }

    /**
     * Does nothing without an activity, and in that case the loading state is not shown either.
     * When an activity exists, loading is shown before updates start. The activity fills two
     * parameters, and FINE priority is requested.
     */
    private fun startLocationUpdate() {
        view?.getActivity()?.let {
            viewModel().showLoading()
            locationInteractor.startUpdates(
                it, it, gpsEnableLauncher, locationCallback,
                LocationUpdateInteractor.Options(false, LocationUpdateInteractor.Priority.FINE)
            )
        }
    }

    private fun viewModel() = view.getViewModel()

}
