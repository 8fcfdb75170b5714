/*
 * Runs the location-permission and GPS flow behind a geo variant choice, and opens the VIP
 * showcase for country changes. selectVariant remembers the variant and asks PermissionsInteractor
 * for location permissions. On grant, requestLocation shows a loader and starts
 * LocationUpdateInteractor with locationCallback, which reports each outcome to the view's model
 * for that variant. onAttach must run first, since it creates the permissions interactor and GPS
 * launcher and restores a saved variant.
 */
package ru.lorrevio.client.v3.mvp.settings.presenter

import android.location.Location
import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.PermissionsInteractor
import ru.lorrevio.client.v3.domain.interactors.location.LocationUpdateInteractor
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectContract
import androidx.activity.result.ActivityResultLauncher
import ru.lorrevio.client.v3.domain.interactors.location.settings.GeoLocationController
import unnamed.GeoSelectPresenter
import unnamed.GeoSelectView
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.result.IntentSenderRequest
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace
import ru.lorrevio.client.android.Permissions
import unnamed.Logger

class GeoSelectViewPresenter(
    view: GeoSelectView,
    private val locationInteractor: LocationUpdateInteractor,
    private val geoLocationController: GeoLocationController,
    private val navigator: Navigator
) : BaseLifecyclePresenter<GeoSelectView>(view),
    GeoSelectPresenter {

    companion object {
        private val tag = GeoSelectViewPresenter::class.java.simpleName

        /**
         * Built from the class name as "GeoSelectViewPresenter_SAVED_STATE_PROVIDER"; it keys the
         * whole provider bundle, while the other key names the variant inside it.
         */
        private val savedStateProviderKey = "${tag}_SAVED_STATE_PROVIDER"
        private val savedStatePermissionVariantKey = "SAVED_STATE_PERMISSION_VARIANT"
    }

    /**
     * Assigned only in the first onAttach; calling requestLocation before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gpsEnableLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Stays null when the view has no activity at first attach, and then selectVariant's
     * permission request is skipped without error.
     */
    private var permissionsInteractor: PermissionsInteractor? = null

    var variant: GeoSelectViewModel.VariantItem? = null

    override fun onAttach() {
        // Guarded because a SavedStateRegistry rejects a second provider under the same key, and
        // restored state for a key can be consumed only once.
        if (isFirstAttach) {
            stateRegistryOwner.savedStateRegistry.let { registry ->
                registry.registerSavedStateProvider(
                    savedStateProviderKey,
                    object : SavedStateRegistry.SavedStateProvider {
                        // Called by the registry at save time, so it writes whichever variant is
                        // current then, possibly null.
                        override fun saveState(): Bundle {
                            return Bundle().apply {
                                putParcelable(savedStatePermissionVariantKey, variant)
                            }
                        }
                    }
                )

                // the provider's bundle is restored under the provider key
                registry.consumeRestoredStateForKey(savedStateProviderKey).takeIf { it != null }?.apply {
                    // Restores the selection so callbacks arriving after recreation still know
                    // which variant to update; a missing entry leaves variant null.
                    variant = getParcelable(savedStatePermissionVariantKey)
                }
            }

            view.getActivity()?.let { activity ->
                permissionsInteractor = PermissionsInteractor(
                    activity,
                    navigator,
                    view,
                    stateRegistryOwner,
                    permissionsCallback
                )
            }

            // locationInteractor itself receives the result of the GPS-enable intent sender.
            gpsEnableLauncher = view.registerForActivityResult(
                StartIntentSenderForResult(), locationInteractor
            )
        }
    }

    private val locationCallback = object : LocationUpdateInteractor.UpdateCallback {
        // The permission dialog appears only when an activity is available, while the model hears
        // of the denial whenever a variant is set.
        override fun onDenied() {
            logMessage("LocationUpdateInteractor.onDenied")
            view.getActivity()?.let { geoLocationController.showLocationPermissionDialog(view, it) }
            variant?.let {
                viewModel.onDenied(it)
            }
        }

        // The location value itself is unused here; only success is reported for the current
        // variant.
        override fun onUpdated(location: Location) {
            logMessage("LocationUpdateInteractor.onUpdated")
            variant?.let {
                viewModel.onSucceed(it)
            }
        }

        override fun onFailed() {
            logMessage("LocationUpdateInteractor.onFailed")
            variant?.let {
                viewModel.onFailed(it)
            }
        }
    }

    /**
     * Of the three outcomes only onGranted moves the flow on; opening settings and cancellation
     * are just logged.
     */
    private val permissionsCallback = object : PermissionsInteractor.Callback {
        override fun onOpenSettings() {
            Logger.debug(this@GeoSelectViewPresenter, "Open settings to set permissions")
        }

        override fun onGranted() {
            Logger.debug(this, "Geolocation permissions are granted.")
            // permissions are granted, continue flow to turn on GPS.
            startLocationUpdate()
        }

        override fun onCanceled() {
            Logger.error(this, "Failed to get geolocation permissions.")
        }
    }

    private val viewModel: GeoSelectContract
        get() = view.viewModel

    override fun selectVariant(variant: GeoSelectViewModel.VariantItem) {
        this.variant = variant
        val perms = Permissions.locationPermissions
        permissionsInteractor?.requestPermissions(perms)
    }

    private fun logMessage(message: String) {
        Logger.debug(this, tag, message)
    }

    private fun startLocationUpdate() {
        requestLocation()
    }

    private fun requestLocation() {
        view.showLoader()
        // The loader is shown first, but updates start only when the view has a host context.
        view.hostContext?.let { context ->
            locationInteractor.startUpdates(
                context, view.asLifecycle(), gpsEnableLauncher, locationCallback
            )
        }
    }

    override fun changeCountry(eventSource: CoubstatEventSource) {
        // SEARCH_FILTERS maps to the search-filter caller and every other source to the encounters
        // caller; the opening place is ADVANCED_FILTERS either way.
        val salesCaller = if (eventSource == CoubstatEventSource.SEARCH_FILTERS) {
            SalesCaller.SEARCH_NOVIP_SEARCHFILTER_FOREIGNCOUNTRY_VIP
        } else {
            SalesCaller.ENCOUNTERS_CHANGECOUNTRY_FILTER_VIP
        }
        navigator.openVipShowcase(
            view, VipOpeningPlace.ADVANCED_FILTERS,
            CoubstatFromEvent(eventSource),
            caller = salesCaller
        )
    }


}
