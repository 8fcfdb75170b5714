/*
 * Shows a screen that gets the device's location and reports whether that succeeded. The view
 * model asks for geolocation through the StartGeolocation event. The fragment then requests
 * location permissions, and on grant starts location updates through LocationUpdateInteractor. The
 * permission and location callbacks pass results back into the view model, whose Close and Success
 * events end the screen with a boolean fragment result and navigate back. The permissions
 * interactor and the GPS-enable launcher are both built in onCreate, so they must exist before the
 * composed view starts handling events.
 */
package ru.lorrevio.client.v3.ui.account

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AccountQlController
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.interactors.PermissionsInteractor
import ru.lorrevio.client.v3.domain.interactors.location.LocationUpdateInteractor
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import kotlin.lazy

class UpdateLocationFragment : MvpFragment() {
    companion object {
        @JvmField
        val TAG: String = UpdateLocationFragment::class.java.simpleName

        fun newInstance() = UpdateLocationFragment()
    }

    @Inject
    lateinit var locationInteractor: LocationUpdateInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var accountController: AccountQlController

    /**
     * Stays null until onCreate runs; the safe call in requestGeolocationPermissions makes an
     * earlier request a silent no-op.
     */
    private var permissionsInteractor: PermissionsInteractor? = null
    /**
     * The interactor itself receives this launcher's results, so the outcome of the GPS-enable
     * dialog never passes through this fragment.
     */
    private lateinit var gpsEnableLauncher: ActivityResultLauncher<IntentSenderRequest>

    private val defaultInsetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Built on first use, which can happen from the composed view or from either callback object
     * below.
     */
    private val viewModel by lazy { extractViewModel(UpdateLocationViewModel::class.java, true) }

    /**
     * Only a grant moves the flow forward. Opening settings just logs and leaves the current state
     * as it is, while cancelling closes the screen through the view model.
     */
    private val permissionsCallback = object: PermissionsInteractor.Callback {
        override fun onGranted() {
            logTraceGroup("LOCATION", "Geolocation permissions are granted.")
            startLocationUpdates()
        }

        override fun onOpenSettings() {
            logTraceGroup("LOCATION", "Open settings to set geolocation permissions.")
        }

        override fun onCanceled() {
            logDebugGroup("LOCATION", "Failed to get geolocation permissions.")
            viewModel.close()
        }
    }
    /**
     * Turns each outcome of the location interactor into a view-model call: a denial refreshes, a
     * fix becomes a GeolocationAquired event and a failure is reported as geolocation being
     * disabled.
     */
    private val locationUpdateCallback = object : LocationUpdateInteractor.UpdateCallback {
        override fun onDenied() {
            logTraceGroup("LOCATION", "locationUpdateCallback.onDenied")
            viewModel.refresh()
        }

        override fun onUpdated(location: Location) {
            logTraceGroup("LOCATION", "locationUpdateCallback.onUpdated: $location")
            viewModel.onUiEvent(UiEvent.GeolocationAquired(location))
        }

        override fun onFailed() {
            logTraceGroup("LOCATION", "locationUpdateCallback.onFailed")
            viewModel.onGeolocationDisabled()
        }
    }

    override val insetsStrategy get() = defaultInsetsStrategy

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissionsInteractor = PermissionsInteractor(
            requireContext(),
            navigator,
            this,
            this,
            permissionsCallback
        )

        // Registration happens during creation because activity-result launchers have to be
        // registered before the fragment is started.
        gpsEnableLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), locationInteractor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewDefault {
        // The screen recomposes on every new UiState, and the handled events, not the state,
        // decide when the fragment finishes.
        val state by viewModel.exposeUiState().collectAsState()
        Screen(onEvent = viewModel::onUiEvent, state = state)
        handleEvent(viewModel.exposeEvents()) { event ->
            when (event) {
                UpdateLocationViewModel.Event.Close -> finishWithResult(false)
                UpdateLocationViewModel.Event.Success -> finishWithResult(true)
                UpdateLocationViewModel.Event.StartGeolocation -> requestGeolocationPermissions()
            }
        }
        // A back press reports failure the same way as the view model's Close event.
        BackHandler { finishWithResult(false) }
    }

    @Composable
    private fun ColumnScope.Screen(
        state: UiState,
        onEvent: (UiEvent) -> Unit
    ) {
        ToolbarWithTitle(rememberToolbarState(), title = "")

        // Both Initializing and GeolocationInProgress show the full-size loader. Only
        // GeolocationDisabled offers a choice: turning location on or skipping with "not now".
        when (state) {
            UiState.Initializing, UiState.GeolocationInProgress -> {
                FullsizeBirdLoader()
            }
            UiState.GeolocationDisabled -> {
                ListInfo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    icon = R.drawable.art_promo_location,
                    isCompact = false,
                    title = stringResource(R.string.geolocation_disabled),
                    description = stringResource(R.string.enable_geolocation_for_choosing_location),
                    primaryText = stringResource(R.string.get_up_showcase_turn_on),
                    isPrimaryEnabled = true,
                    onPrimaryClick = { onEvent(UiEvent.EnableLocationClick) },
                    secondaryText = stringResource(R.string.not_now),
                    colors = SecondaryButtonColors.accent(),
                    onSecondaryClick = { onEvent(UiEvent.NotNowClick) }
                )
            }
        }

        // This spacer grows to the keyboard's height, so the content is pushed up instead of being
        // covered.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
    }

    /**
     * Requests updates at FINE priority. The launcher is passed along so the interactor can ask
     * the user to turn GPS on when it is off.
     */
    private fun startLocationUpdates() {
        locationInteractor.startUpdates(
            requireActivity(),
            requireActivity(),
            gpsEnableLauncher,
            locationUpdateCallback,
            LocationUpdateInteractor.Options(
                priority = LocationUpdateInteractor.Priority.FINE
            )
        )
    }

    /**
     * Called only for the view model's StartGeolocation event. The answer arrives later through
     * permissionsCallback.
     */
    private fun requestGeolocationPermissions() {
        logTrace("On update request...")
        permissionsInteractor?.requestPermissions(Permissions.locationPermissions, false)
    }


    /**
     * Ends the screen with a result. The success flag is stored under a key from
     * FragmentResultCode.getResultKey() and the router then goes back.
     */
    private fun finishWithResult(success: Boolean) {
        logTraceGroup("LOCATION", "Update location: success = $success. Finish fragment.")
        // getResultKey takes no arguments here, so a listener only sees success or failure, not
        // which screen set it.
        val key = FragmentResultCode.getResultKey()
        val bundle = Bundle().apply {
            CommonFragmentBundle.setSuccess(this, success)
        }
        setFragmentResult(key, bundle)
        // With no router the result is still set, but the fragment stays on screen.
        navigationRouter?.goBack()
    }

    internal class Route : FragmentRoute() {

        /**
         * A clear-top navigation built with FragmentTag.UPDATE_AGE, created once per Route and
         * then reused.
         */
        private val clearTop = NavigationType.ClearTop(FragmentTag.UPDATE_AGE)

        /**
         * The fragment takes no arguments and gets all of its input from the view model.
         */
        override val arguments get() = null
        override fun createFragment() = UpdateLocationFragment()
        override val navigationType: NavigationType.ClearTop get() = clearTop

    }

    /**
     * Input passed to the view model through onUiEvent. It comes from the two ListInfo buttons and
     * from location fixes delivered by the update callback.
     */
    sealed class UiEvent {
        data class GeolocationAquired(val location: Location) : UiEvent()
        data object NotNowClick : UiEvent()
        data object EnableLocationClick: UiEvent()
    }

    /**
     * Drives the Screen composable: one full-size loader for the two waiting states and a prompt
     * for the disabled one.
     */
    sealed class UiState {
        data object Initializing : UiState()
        data object GeolocationInProgress : UiState()
        data object GeolocationDisabled : UiState()
    }

}
