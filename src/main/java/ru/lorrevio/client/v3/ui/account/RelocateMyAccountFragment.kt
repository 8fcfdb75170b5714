/*
 * Shows a screen where the user picks a city to move their account to, rendered in Compose inside
 * an MVP fragment. The fragment collects the view model's UI state and search query, draws them
 * through Screen, and passes most user actions back to the view model as UiEvent values. One-off
 * view model events then drive navigation, error notices and closing the screen. Each exit goes
 * through finishWithResult, which publishes a success flag under the relocation result key before
 * going back. A nested location-update screen answers through the location result key, which
 * either refreshes the view model or closes this screen as failed.
 */
package ru.lorrevio.client.v3.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle.getSuccess
import ru.lorrevio.client.android.CommonFragmentBundle.setSuccess
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.location.LocationMovementRestriction
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.account.RelocateMyAccountViewModel.Event
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.component.PromoBannerVipRelocate
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.IconParams
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheck
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.IconController
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * noticeInteractor and navigator are read only inside the events handler set up in onCreateView.
 */
class RelocateMyAccountFragment : MvpFragment() {
    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var navigator: Navigator

    /**
     * Together with edge-to-edge drawing, content can sit under the system bars, which is why
     * Screen adds its own navigation-bar spacers at the bottom.
     */
    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean = true

    /**
     * Lazy, so the view model is first extracted by whichever needs it first: the result listener
     * in onCreate or the composition in onCreateView.
     */
    val viewModel by lazy { extractViewModel(RelocateMyAccountViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handles the answer from UpdateLocationFragment, opened on Event.UpdateGeolocation. A
        // successful update tells the view model to reload with the new location; any other answer
        // closes this screen with a false result, so the caller learns no relocation happened.
        observeFragmentResult(FragmentResultCode.locationResultKey(), this) { _, result ->
            if (result.getSuccess()) {
                viewModel.onEvent(UiEvent.GeolocationUpdated)
            } else {
                finishWithResult(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewDefault {
        // collectAsState turns the view model's stream into Compose state, so a new UiState
        // recomposes the screen.
        val uiState by viewModel.uiState.collectAsState()
        // The search query is passed as a State, not a String, so its value is read inside Screen
        // where the search field uses it.
        Screen(
            uiState,
            viewModel.searchQuery.collectAsState(),
            viewModel::onEvent
        )
        viewModel.events.handleEvent {
            when (it) {
                // Network failures only show a light notice; the screen stays in its current
                // state.
                Event.Error -> {
                    noticeInteractor.showNetworkErrorLight(requireActivity())
                }

                // The outcome comes back through the location result listener registered in
                // onCreate, not through this handler.
                Event.UpdateGeolocation -> {
                    navigationRouter?.navigateTo(UpdateLocationFragment.Route())
                }

                // The VIP showcase is opened with the profile settings event source and the
                // profile VIP button sales caller.
                Event.GotoVipShowcase -> {
                    navigator.openVipShowcase(
                        this@RelocateMyAccountFragment,
                        VipOpeningPlace.DIRECT,
                        CoubstatFromEvent(CoubstatEventSource.PROFILE_SETTINGS),
                        SalesCaller.MYPROFILE_VIPBUTTON
                    )
                }

                // The only path that reports success to the caller.
                Event.SuccessRelocation -> {
                    finishWithResult(true)
                }
            }
        }
        // Intercepts system back so leaving by back also sends a false result, instead of popping
        // without a result.
        BackHandler {
            finishWithResult(false)
        }
    }

    /**
     * Draws the toolbar, then either a loader or the search field, list and optional sticky
     * button. It extends ColumnScope so the list can take weight(1f) and leave room below it for
     * the sticky button.
     */
    @Composable
    fun ColumnScope.Screen(
        uiState: UiState,
        searchQuery: State<String>,
        onEvent: (UiEvent) -> Unit
    ) {
        ToolbarWithTitle(
            state = rememberToolbarState(),
            title = stringResource(R.string.app_menu_geo_location)
        )
        when (uiState) {
            UiState.Initializing -> {
                FullsizeBirdLoader()
            }

            is UiState.Normal -> {
                // Remembered so the same requester survives recomposition; the "find more" button
                // shares it to move focus into this field.
                val focusRequester = remember { FocusRequester() }
                // The field shows the view model's query rather than local text, so each keystroke
                // round-trips as SearchInput and appears once the view model updates searchQuery.
                InputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        ),
                    value = searchQuery.value,
                    onValueChanged = { onEvent(UiEvent.SearchInput(it)) },
                    size = InputFieldSize.M,
                    hint = stringResource(R.string.app_menu_search),
                    leadingIcon =
                        remember { IconController(iconRes = R.drawable.ic_magnifier) },
                    focusRequester = focusRequester
                )
                val state = rememberLazyListState()
                // derivedStateOf limits recomposition to the moments the boolean flips, not every
                // scroll frame. Before the list lays out any item, visibleItemsInfo is empty, so
                // firstOrNull gives null and the value is false. Item 0 is the promo banner only
                // when showVipPromo is true; isPromoSticky checks that flag too.
                val isFirstItemVisible by remember {
                    derivedStateOf { state.layoutInfo.visibleItemsInfo.firstOrNull()?.index == 0 }
                }
                // Once the promo banner scrolls out of view, its button is pinned below the list
                val isPromoSticky = !isFirstItemVisible && uiState.showVipPromo
                // weight(1f) makes the list take the space left over after the toolbar, the search
                // field and, when shown, the sticky button.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    state = state
                ) {
                    // The banner shows geoRelocationDistanceKm as its count, and its button sends
                    // the same VipPromoClick as the sticky button.
                    if (uiState.showVipPromo) {
                        item {
                            PromoBannerVipRelocate(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 16.dp,
                                        vertical = 24.dp
                                    )
                                    .animateItem(),
                                count = uiState.geoRelocationDistanceKm,
                                onButtonClick = { onEvent(UiEvent.VipPromoClick) }
                            )
                        }
                    }
                    if (uiState.showUpdateGeolocationBtn) {
                        item {
                            ListItemCheck(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .animateItem(),
                                text = stringResource(R.string.update_location),
                                roundBottom = false,
                                checked = false,
                                roundTop = false,
                                params = IconParams(R.drawable.ic_geo_filter),
                                onClick = { onEvent(UiEvent.UpdateGeolocationClick) }
                            )
                        }
                    }
                    // The destination header appears only when the list has entries and something
                    // (promo or update button) sits above it to separate from.
                    if (uiState.showUpdateGeolocationBtn || uiState.showVipPromo) {
                        if (uiState.locationList.isNotEmpty()) {
                            item {
                                Row(
                                    modifier = Modifier
                                        .animateItem()
                                        .fillParentMaxWidth()
                                        .padding(
                                            start = 24.dp,
                                            end = 24.dp,
                                            top = 18.dp,
                                            bottom = 18.dp
                                        ),
                                ) {
                                    Text(
                                        modifier = Modifier.padding(horizontal = 12.dp),
                                        text = stringResource(R.string.relocation_destination)
                                    )
                                }
                            }
                        }
                    }
                    // The key joins name, cityId and the checked flag. For name "A" and cityId 12,
                    // checking that row changes its key from "A_12_false" to "A_12_true", so the
                    // row is treated as a new item. LazyColumn keys must be unique, so the list
                    // must not hold two entries with the same name and cityId. Every row shares
                    // content type 1.
                    items(
                        count = uiState.locationList.size,
                        key = {
                            val item = uiState.locationList[it]
                            item.name + "_" + item.cityId + "_" + (uiState.checkedCityId == item.cityId)
                        },
                        contentType = { 1 }
                    ) { index ->
                        val locationListObject = uiState.locationList[index]
                        // Recomputed only when the restriction changes; NEED_VIP shows a crown,
                        // and every other value, null included, shows no icon.
                        val icon = remember(locationListObject.movementRestriction) {
                            when (locationListObject.movementRestriction) {
                                LocationMovementRestriction.NEED_VIP -> R.drawable.ic_crown
                                else -> null
                            }
                        }
                        // A null checkedCityId matches no cityId, so no row is checked. A click
                        // sends the whole entry, not just its id.
                        ListItemCheck(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateItem(),
                            text = locationListObject.name,
                            roundBottom = false,
                            checked = uiState.checkedCityId == locationListObject.cityId,
                            roundTop = false,
                            iconRes = icon,
                            onClick = { onEvent(UiEvent.GeoForRelocationClick(locationListObject)) }
                        )
                    }
                    // Sends no event to the view model; it only focuses the search field so the
                    // user can type another query.
                    if (uiState.findMoreBtnShow) {
                        item {
                            Column(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Spacer(modifier = Modifier.size(8.dp))
                                SecondaryButton(
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(vertical = 14.dp, horizontal = 24.dp),
                                    text = stringResource(R.string.find_more),
                                    size = ComponentSize.LARGE,
                                    colors = SecondaryButtonColors.accent(),
                                    // Moves focus to the search field
                                    onClick = { focusRequester.requestFocus() }
                                )
                            }
                        }
                    }
                    // Pads for the navigation bar inside the list only when the sticky button is
                    // absent; otherwise the spacer under that button does it, so the inset is
                    // added once.
                    if (!isPromoSticky) {
                        item {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .windowInsetsBottomHeight(WindowInsets.navigationBars)
                            )
                        }
                    }
                }
                // Shown once the banner has scrolled away, and sends the same VipPromoClick as the
                // banner.
                if (isPromoSticky) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp,
                                vertical = 16.dp
                            )
                    ) {
                        primaryAccentButton(
                            onClick = { onEvent(UiEvent.VipPromoClick) },
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.extend_zone),
                            size = ComponentSize.LARGE,
                            icon = R.drawable.ic_crown
                        )
                    }
                    Spacer(
                        modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
                    )
                }
            }
        }
    }

    /**
     * Sends the result before going back so it is already waiting for the caller. With
     * navigationRouter null, the result is still sent but the screen stays open.
     */
    fun finishWithResult(success: Boolean) {
        sendFragmentResult(
            FragmentResultCode.relocationResultKey(),
            Bundle().apply { setSuccess(success) }
        )
        navigationRouter?.goBack()
    }

    /**
     * One destination row; a NEED_VIP restriction marks it with a crown.
     */
    data class GeoForRelocation(
        val name: String,
        val cityId: Int,
        val movementRestriction: LocationMovementRestriction?,
    )

    /**
     * Initializing shows only the loader; Normal carries everything the list, header, promo and
     * buttons need.
     */
    sealed class UiState {
        data object Initializing : UiState()

        data class Normal(
            val locationList: List<GeoForRelocation>,
            val checkedCityId: Int?,
            val geoRelocationDistanceKm: Int,
            val showVipPromo: Boolean,
            val showUpdateGeolocationBtn: Boolean,
            val findMoreBtnShow: Boolean
        ) : UiState()
    }

    /**
     * GeolocationUpdated comes from the location result listener, not from a control on this
     * screen.
     */
    sealed class UiEvent {
        data class SearchInput(val searchString: String) : UiEvent()
        data object UpdateGeolocationClick : UiEvent()
        data class GeoForRelocationClick(val item: GeoForRelocation) : UiEvent()
        data object GeolocationUpdated : UiEvent()
        data object VipPromoClick : UiEvent()
    }

    /**
     * Takes no arguments and builds a new fragment each time; it navigates with ClearTop using the
     * MYPROFILE tag.
     */
    class Route : FragmentRoute() {
        override val arguments: Nothing?
            get() = null
        override val navigationType = NavigationType.ClearTop(FragmentTag.MYPROFILE)
        override fun createFragment(): RelocateMyAccountFragment = RelocateMyAccountFragment()
    }
}
