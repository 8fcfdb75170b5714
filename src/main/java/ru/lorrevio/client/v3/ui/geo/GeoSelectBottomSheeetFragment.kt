/*
 * A bottom-sheet dialog lets the user search for a location and pick one, drawing a Compose list
 * from GeoSelectViewModel's flows for the search query, view state, busy flag and one-off events.
 * Route packs the current location and event source into arguments. onCreate reads that location
 * back into the view model and sets up the GPS launcher and the permissions interactor before
 * anything is composed. View-model events then pick a side path: a location-permission request
 * that runs through permissionsCallback and updateCallback, a VIP showcase, or sending the chosen
 * location as a fragment result and dismissing.
 */
package ru.lorrevio.client.v3.ui.geo

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.PermissionsInteractor
import ru.lorrevio.client.v3.domain.interactors.location.LocationUpdateInteractor
import ru.lorrevio.client.v3.domain.interactors.location.settings.GeoLocationController
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ContentOrBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.IconParams
import ru.lorrevio.client.v3.ui.common.compose.ui.component.RefreshStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.IconController
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheck
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

class GeoSelectBottomSheeetFragment : ComposeBottomSheetDialogFragment() {

    /**
     * Navigation descriptor for this sheet; the location is stored through LocationItem.toBundle
     * so onCreate can rebuild it with LocationItem.fromBundle.
     */
    class Route(
        private val currentLocation: LocationItem,
        private val eventSource: CoubstatEventSource
    ) : FragmentRoute() {

        override val navigationType = NavigationType.TransparentDialog(FragmentTag.geoSelect)

        override fun createFragment(): GeoSelectBottomSheeetFragment = GeoSelectBottomSheeetFragment()
        /**
         * A custom getter, so every read builds a fresh Bundle from the constructor values.
         */
        override val arguments: Bundle get() = Bundle().apply {
            CommonFragmentBundle.setCurrentLocation(this, LocationItem.toBundle(currentLocation))
            CommonFragmentBundle.setCoubstatEventSource(this, eventSource)
        }
    }

    /**
     * These injected fields are read from onCreate onward, so they must be assigned by then or
     * lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var locationInteractor: LocationUpdateInteractor
    @Inject
    lateinit var geoLocationController: GeoLocationController
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var analyticsController: AnalyticsController

    /**
     * Lazy, so viewModelFactory is first read in onCreate through setInitialLocation, not while
     * the fragment is being constructed.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[GeoSelectViewModel::class.java] }

    private lateinit var permissionsInteractor: PermissionsInteractor

    /**
     * Assigned in onCreate and handed to locationInteractor.startUpdates when permission is
     * granted.
     */
    private lateinit var gpsEnableLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Activity Result API requires registration before the fragment is started, which is
        // why this runs in onCreate; locationInteractor itself receives the GPS-enable result.
        gpsEnableLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), locationInteractor)

        // permissionsCallback is declared further down, but property initializers run during
        // construction, so it is already set when onCreate passes it here.
        permissionsInteractor = PermissionsInteractor(
            context = requireContext(),
            navigator = navigator,
            startPoint = this,
            stateRegistryOwner = this,
            callback = permissionsCallback
        )

        // Either lookup may return null, and then the view model gets no initial location at all.
        CommonFragmentBundle.getCurrentLocation(requireArguments())?.let {
            LocationItem.fromBundle(it)?.let { item ->
                viewModel.setInitialLocation(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog?)?.behavior?.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    @Composable
    override fun ScreenBody() {
        val title = stringResource(id = R.string.app_menu_geo_location)

        BasicText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 12.dp)
                .padding(horizontal = 16.dp),
            text = title,
            style = Typography.titleMedium.copy(
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center
            )
        )

        // Делаем какую-то мемоизацию чтоб не пересоздавалось если ничего не изменилось
        val iconController = remember {
            IconController(
                iconRes = R.drawable.ic_bottom_nav_search
            )
        }

        // The field shows the view model's query and writes edits back through setSearchQuery, so
        // the text makes a round trip through the flow.
        val query = viewModel.getSearchQueryFlow().collectAsState()

        InputField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            value = query.value,
            onValueChanged = viewModel::setSearchQuery,
            size = InputFieldSize.M,
            leadingIcon = iconController
        )

        val viewState = viewModel.getViewStateFlow().collectAsState().value
        val busy = viewModel.getBusyFlow().collectAsState().value

        val onRetryClick = viewModel::refresh
        // Loading and Content share one loader. The loader overlays the list while busy is true,
        // so a Content state with busy set keeps the old list under the spinner.
        when (viewState) {
            is ViewState.Content, ViewState.Loading -> ContentOrBirdLoader(
                modifier = Modifier.fillMaxSize(),
                visible = viewState is ViewState.Loading || busy
            ) {
                // In Loading there is no list, so the content lambda returns early and only the
                // loader is drawn.
                val locationList = (viewState as? ViewState.Content)?.locationList ?: return@ContentOrBirdLoader

                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The content type is each item's runtime class, so Compose reuses item slots
                    // only between items of the same class.
                    items(
                        items = locationList,
                        contentType = {
                            it::class
                        }
                    ) { item ->
                        val name = when (item.location) {
                            is LocationItem.Location -> item.location.name
                            is LocationItem.Near -> stringResource(id = R.string.near_me)
                        }

                        // Keyed on item, so the icon is recomputed only when the item changes:
                        // named locations get no icon and the near-me entry gets the geo filter
                        // icon.
                        val iconParams = remember(item) {
                            when (item.location) {
                                is LocationItem.Location -> null
                                is LocationItem.Near -> IconParams(
                                    iconRes = R.drawable.ic_geo_filter
                                )
                            }
                        }

                        ListItemCheck(
                            modifier = Modifier.fillMaxWidth(),
                            text = name,
                            params = iconParams,
                            checked = item.selected,
                            roundTop = false,
                            roundBottom = false,
                            onClick = {
                                viewModel.onItemClick(item)
                            }
                        )
                    }
                }
            }
            // A failed load shows a stub whose button calls viewModel.refresh.
            ViewState.LoadFailed -> RefreshStub(onRefreshClicked = onRetryClick)
        }

        // Reserves space equal to the keyboard inset so the bottom of the sheet is not covered by
        // the soft keyboard.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))

        viewModel.getEventFlow().handleEvent {
            when (it) {
                GeoSelectViewModel.Event.LocationPermissionNeed -> {
                    // The outcome returns through permissionsCallback below.
                    permissionsInteractor.requestPermissions(Permissions.locationPermissions)
                }
                GeoSelectViewModel.Event.VipNeed -> {
                    // The source may be null. Only SEARCH_FILTERS picks the search-filter sales
                    // caller; every other value, null included, gets the encounters caller, and a
                    // null source is reported as DIRECT.
                    val source = CommonFragmentBundle.getCoubstatEventSource(requireArguments())
                    val salesCaller = if (source == CoubstatEventSource.SEARCH_FILTERS) {
                        SalesCaller.SEARCH_NOVIP_SEARCHFILTER_FOREIGNCOUNTRY_VIP
                    } else {
                        SalesCaller.ENCOUNTERS_CHANGECOUNTRY_FILTER_VIP
                    }

                    navigator.openVipShowcase(
                        startPoint = this,
                        openedFrom = VipOpeningPlace.ADVANCED_FILTERS,
                        eventSource = CoubstatFromEvent(source ?: CoubstatEventSource.DIRECT),
                        caller = salesCaller,
                        eventName = "Search"
                    )
                }
                is GeoSelectViewModel.Event.GeoChoosen -> {
                    // The result is sent under the geoSelect code before dismiss so the listener
                    // receives the chosen location.
                    sendFragmentResult(
                        FragmentResultCode.geoSelect,
                        Bundle().apply {
                            CommonFragmentBundle.setLocationItem(this, LocationItem.toBundle(it.location))
                        }
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Only the granted branch moves on, to location updates; settings and cancel both just clear
     * the busy flag.
     */
    private val permissionsCallback = object : PermissionsInteractor.Callback {
        override fun onGranted() {
            // The GPS launcher registered in onCreate goes along so the interactor can ask for GPS
            // to be turned on, and its outcome arrives in updateCallback.
            locationInteractor.startUpdates(
                context = requireContext(),
                view = this@GeoSelectBottomSheeetFragment,
                enableGpsLauncher = gpsEnableLauncher,
                callback = updateCallback
            )
        }

        override fun onOpenSettings() {
            viewModel.resetBusy()
        }

        override fun onCanceled() {
            viewModel.resetBusy()
        }
    }

    /**
     * Handles the location-update outcome; every branch except success clears busy.
     */
    private val updateCallback = object : LocationUpdateInteractor.UpdateCallback {
        override fun onDenied() {
            // On denial the permission dialog is shown first, and then the busy flag is cleared.
            geoLocationController.showLocationPermissionDialog(
                this@GeoSelectBottomSheeetFragment,
                requireActivity()
            )
            viewModel.resetBusy()
        }

        override fun onUpdated(location: Location) {
            // The Location value is not read here; the view model is only told to confirm the
            // near-me choice.
            viewModel.confirmNearLocation()
        }

        override fun onFailed() {
            viewModel.resetBusy()
        }
    }

    /**
     * The screen's three states, each matched by the when in ScreenBody: a loaded list, loading,
     * and a failed load that offers a retry.
     */
    sealed class ViewState {
        data class Content(val locationList: List<LocationListItem>) : ViewState()
        data object Loading : ViewState()
        data object LoadFailed : ViewState()
    }
}
