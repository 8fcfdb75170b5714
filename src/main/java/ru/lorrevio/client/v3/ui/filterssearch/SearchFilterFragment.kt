/*
 * Shows the search filter screen as a Compose view and forwards every user action and bottom-sheet
 * result to SearchFilterViewModel, which owns the filter data. The view model publishes a
 * ViewState, which picks loader, list or retry stub, and one-off Events, which open pickers, the
 * VIP showcase or photo upload, or close the screen. Each picker reports back through a fragment
 * result key registered in onCreate. The matching handler decodes the bundle and calls the view
 * model, which can then update the state or raise a new event. Saving ends with an optional reset
 * result for other listeners, then navigation back.
 */
package ru.lorrevio.client.v3.ui.filterssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import javax.inject.Inject

import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterList
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterListItem
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.getFilterNameRes
import ru.lorrevio.client.v3.ui.common.compose.fragment.BottomSheetTag
import ru.lorrevio.client.v3.ui.common.compose.fragment.MultiChoiceBottomSheetFragment
import ru.lorrevio.client.v3.ui.common.compose.fragment.SingleChoiceBottomSheetFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ContentOrBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.RefreshStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment
import ru.lorrevio.client.v3.ui.filterssearch.SearchFilterViewModel.Event
import ru.lorrevio.client.v3.ui.geo.GeoSelectBottomSheeetFragment
import ru.lorrevio.client.v3.ui.geo.LocationItem
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.tags.TagsChooseBottomSheetFragment
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * The view model is resolved lazily and first touched in onCreate, so it is in place before any
 * result callback or composition uses it.
 */
class SearchFilterFragment : MvpFragment() {

    override val insetsStrategy = Insets.defaultStrategy()
    /**
     * Because edge-to-edge drawing is on, the content must add the system bar insets itself, as
     * the spacer under the save button does.
     */
    override fun isEdgeToEdgeEnabled(): Boolean = true

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Built on first access through extractViewModel. Any member that reads it before onCreate
     * would create it before its state is restored.
     */
    val viewModel: SearchFilterViewModel by lazy { createViewModel() }

    /**
     * Opens this screen with ClearTop under the SEARCH_FILTER tag and passes no arguments, so the
     * screen gets all its data from the view model.
     */
    class Route : FragmentIntentRoute() {
        override val uri: NavigationUri.SearchFilter
            get() = NavigationUri.SearchFilter
        override fun createFragment(): SearchFilterFragment = SearchFilterFragment()

        override val navigationType: NavigationType.ClearTop = NavigationType.ClearTop(FragmentTag.SEARCH_FILTER)

        override val arguments: Nothing? get() {
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring runs before the result observers are registered, so results delivered after
        // recreation reach a view model that already holds its saved state.
        viewModel.restoreState(this)

        // The multi-choice and single-choice sheets both tag their results with the category name.
        // These two handlers turn that name back into a FilterCategory.
        observeFragmentResult(FragmentResultCode.FILTERS__MULTI_VALUES_SELECTED, this) { requestKey, bundle ->
            onCategoryValuesResult(requestKey, bundle)
        }
        observeFragmentResult(FragmentResultCode.FILTERS__SINGLE_VALUE_SELECTED, this) { requestKey, bundle ->
            onCategoryValueResult(requestKey, bundle)
        }
        // The location and tag pickers report without a category key, because each serves only one
        // filter.
        observeFragmentResult(FragmentResultCode.FILTER__LOCATION_SELECTED, this) { requestKey, bundle ->
            onLocationResult(requestKey, bundle)
        }
        observeFragmentResult(FragmentResultCode.FILTER__TAG_SELECTED, this) { requestKey, bundle ->
            onTagResult(requestKey, bundle)
        }
        // A category-clear result does not clear anything here. It asks the view model to emit
        // VipNeed for that category, which then opens the VIP showcase.
        observeFragmentResult(FragmentResultCode.FILTERS__CATEGORY_CLEAR, this) { requestKey, bundle ->
            onCategoryClearResult(requestKey, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // The toolbar stays fixed. Below it, weight(1f) gives the loader or the retry stub all
            // the remaining height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MambaTheme.colors.background.primary)
            ) {
                ToolbarWithTitle(
                    state = rememberToolbarState(),
                    title = stringResource(id = R.string.app_menu_filters)
                )

                val state = viewModel.viewState.collectAsState()
                when (val stateValue = state.value) {
                    // Loading and Content share one loader so the list area keeps its slot. The
                    // loader shows only while Loading, and FilterListContent draws nothing until
                    // the state is Content.
                    ViewState.Loading, is ViewState.Content -> ContentOrBirdLoader(
                        modifier = Modifier.weight(1f),
                        visible = stateValue == ViewState.Loading
                    ) {
                        FilterListContent(state = stateValue)
                    }

                    // The retry stub hands control back to the view model, which is expected to
                    // publish Loading or Content again.
                    ViewState.LoadFailure -> RefreshStub(
                        modifier = Modifier.weight(1f),
                        onRefreshClicked = viewModel::retryLoad
                    )
                }
            }

            // Each event is acted on here once. All navigation goes through navigationRouter with
            // a safe call, so nothing opens if no router is attached.
            handleEvent(viewModel.event) { events ->
                when (events) {
                    Event.NetworkError -> {
                        noticeInteractor.showErrorNotice(requireActivity())
                    }

                    is Event.OpenGeoSelect -> {
                        navigationRouter?.navigateTo(
                            GeoSelectBottomSheeetFragment.Route(events.selected, CoubstatEventSource.SEARCH_FILTERS)
                        )
                    }

                    is Event.OpenMultiChoice -> {
                        // dataKey carries the category name so the result comes back to
                        // onCategoryValuesResult with its category. The title is the category's
                        // name resource, or empty text if there is none. The sheet allows an empty
                        // selection, and only KNOWN_LANGUAGES and ZODIAC are flagged as huge
                        // lists.
                        navigationRouter?.navigateTo(
                            MultiChoiceBottomSheetFragment.Route(
                                items = events.allVariants,
                                selectedValues = events.selectedVariants.map { it.value },
                                title = getFilterNameRes(events.category)
                                    ?.let { numberResId -> getString(numberResId) }.orEmpty(),
                                canBeEmpty = true,
                                tag = BottomSheetTag(
                                    dataKey = events.category.name,
                                    resultRequestKey = FragmentResultCode.FILTERS__MULTI_VALUES_SELECTED
                                ),
                                isHugeList = events.category == FilterCategory.KNOWN_LANGUAGES || events.category == FilterCategory.ZODIAC
                            )
                        )
                    }

                    is Event.OpenSingleChoice -> {
                        // Works like the multi-choice sheet, but results come back under the
                        // single-value key. A null selected variant opens the sheet with nothing
                        // preselected.
                        navigationRouter?.navigateTo(
                            SingleChoiceBottomSheetFragment.Route(
                                items = events.allVariants,
                                selectedItemValue = events.selectedVariant?.value,
                                title = getFilterNameRes(events.category)
                                    ?.let { numberResId -> getString(numberResId) }.orEmpty(),
                                tag = BottomSheetTag(
                                    dataKey = events.category.name,
                                    resultRequestKey = FragmentResultCode.FILTERS__SINGLE_VALUE_SELECTED
                                )
                            )
                        )
                    }

                    is Event.OpenTagSelect -> {
                        // Only one tag may be chosen, which matches onTagResult reading just the
                        // first returned tag.
                        navigationRouter?.navigateTo(
                            TagsChooseBottomSheetFragment.Route(
                                choosenTags = events.selected,
                                maxChoosenCount = 1
                            )
                        )
                    }

                    is Event.SavedSuccess -> {
                        // The reset result goes out with an empty bundle only when the view model
                        // reports a change. Listeners of FILTERS__RESET are therefore not
                        // triggered when the user saves without editing anything.
                        if (events.somethingChanged) {
                            setFragmentResult(FragmentResultCode.FILTERS__RESET, Bundle())
                        }
                        navigationRouter?.goBack()
                    }

                    Event.OpenPhotoBeggar -> {
                        openPhotoUpload()
                    }

                    is Event.VipNeed -> {
                        // The event supplies the sales caller. The opening place, event source and
                        // event name are fixed for this screen.
                        navigator.openVipShowcase(
                            startPoint = this@SearchFilterFragment,
                            openedFrom = VipOpeningPlace.ADVANCED_FILTERS,
                            eventSource = CoubstatFromEvent(CoubstatEventSource.SEARCH_FILTERS),
                            caller = events.salesCaller,
                            eventName = "Search_Settings"
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the photo upload flow in the popularity-only scenario. It is public, so code outside
     * this fragment can start the same flow.
     */
    fun openPhotoUpload() = navigationRouter?.navigateTo(
        PhotoUploadSourceFragment.Route(UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY)
    )

    @Composable
    private fun FilterListContent(state: ViewState) {
        // Called during Loading too, and renders nothing then.
        if (state is ViewState.Content) {
            Box(modifier = Modifier.fillMaxSize()) {
                FilterList(
                    values = PaddingValues(bottom = 80.dp),
                    filters = state.filterList,
                    onClick = { viewModel.onFilterClick(it) },
                    onRangeSelected = viewModel::onRangeSelected,
                    onGenderSelected = viewModel::onGenderSelected,
                    onTagRemoveClicked = viewModel::clearTags,
                )

                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                ) {
                    // The button is always enabled. Whether anything changed is decided by the
                    // view model when it reports SavedSuccess.
                    primaryAccentButton(
                        onClick = { viewModel.onSaveClicked() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        size = ComponentSize.LARGE,
                        text = stringResource(id = R.string.action_save),
                        enabled = true
                    )
                    // Lifts the button above the navigation bar, which edge-to-edge mode would
                    // otherwise draw over it.
                    Spacer(Modifier.windowInsetsBottomHeight(insets = WindowInsets.safeDrawing))
                }
            }
        }
    }

    /**
     * Each missing piece of the bundle makes the handler return without touching the view model.
     */
    private fun onCategoryValuesResult(requestKey: String, result: Bundle) {
        val key = CommonFragmentBundle.getBottomSheetKey(result) ?: return
        val category = FilterCategory.valueOf(key) ?: return
        val values = CommonFragmentBundle.getSelectedValues(result) ?: return
        viewModel.onMultiValuesSelected(category, values)
    }

    /**
     * A result with no selected item value is dropped, so nothing is updated in that case.
     */
    private fun onCategoryValueResult(requestKey: String, result: Bundle) {
        val key = CommonFragmentBundle.getBottomSheetKey(result) ?: return
        val category = FilterCategory.valueOf(key) ?: return
        val value = CommonFragmentBundle.getSelectedItemValue(result) ?: return
        viewModel.onSingleValueSelected(category, value)
    }

    private fun onLocationResult(requestKey: String, result: Bundle) {
        // The location arrives as a nested bundle. If it is absent, or LocationItem.fromBundle
        // yields null, the result is ignored.
        val locationItem = CommonFragmentBundle.getLocationItem(result)
            ?.let { bundle ->
                LocationItem.fromBundle(bundle)
            } ?: return
        viewModel.onLocationSelected(locationItem)
    }

    private fun onTagResult(requestKey: String, result: Bundle) {
        // An empty or missing tag list is ignored instead of being treated as a cleared selection.
        // Clearing goes through clearTags from the list instead.
        val tag = CommonFragmentBundle.getTags(result)?.firstOrNull() ?: return
        viewModel.onTagSelected(tag)
    }

    private fun onCategoryClearResult(requestKey: String, result: Bundle) {
        val key = CommonFragmentBundle.getBottomSheetKey(result) ?: return
        val category = FilterCategory.valueOf(key) ?: return
        viewModel.emitVipNeed(category)
    }

    private fun createViewModel(): SearchFilterViewModel {
        // Kept separate so the lazy viewModel property has a single creation point.
        return extractViewModel(SearchFilterViewModel::class.java)
    }

    @Immutable
    sealed class ViewState {

        data object Loading : ViewState()

        data class Content(
            val filterList: List<FilterListItem>,
        ) : ViewState()

        data object LoadFailure : ViewState()
    }
}
