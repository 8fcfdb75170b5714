/*
 * Compose screen for editing encounter filters: the fragment draws whatever ViewState the view
 * model emits and sends every user edit back to the view model as a method call. In onCreate it
 * restores the view model state and subscribes to location results from the geo selection sheet.
 * composeScreen collects two flows. The state flow picks between the retry stub and the
 * loader-wrapped filter list. The event flow drives side effects: the network error notice,
 * opening the geo sheet, and closing the screen after a save.
 */
package ru.lorrevio.client.v3.ui.filtersencounters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlin.ranges.IntRange
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterListItem
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterList
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ContentOrBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.RefreshStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.geo.GeoSelectBottomSheeetFragment
import ru.lorrevio.client.v3.ui.geo.LocationItem
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.tags.compose.TagItem
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Holds no filter data itself; all screen state lives in EncountersFiltersViewModel.
 */
class EncountersFiltersFragment : MvpFragment() {

    /**
     * Navigation entry for this screen; it always builds a fresh fragment with no arguments.
     */
    class Route() : FragmentIntentRoute() {
        override val uri: NavigationUri
            get() = NavigationUri.EncountersFilter
        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.encountersFiltersTag)

        override fun createFragment(): EncountersFiltersFragment {
            return EncountersFiltersFragment()
        }

        /**
         * No arguments are passed; the fragment's state comes from viewModel.restoreState instead.
         */
        override val arguments: Bundle? get() {
            return null
        }
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * The insets strategy is created once per fragment.
     */
    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean = true

    /**
     * Created lazily, so it is first resolved in onCreate by restoreState, not at construction.
     */
    private val viewModel: EncountersFiltersViewModel by lazy {
        extractViewModel(EncountersFiltersViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring runs before the location observer is registered, so a later location result is
        // applied to the restored state.
        viewModel.restoreState(this)

        // Location picked in the geo selection sheet
        observeFragmentResult(
            FragmentResultCode.locationSelectedKey(),
            this
        ) { _, bundle ->
            CommonFragmentBundle.getLocationItem(bundle)?.let {
                // Either lookup can yield null, and a missing or unreadable location bundle is
                // then ignored with no error.
                LocationItem.fromBundle(it)?.let { locationItemCommon ->
                    viewModel.updateLocation(locationItemCommon)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a single Compose tree; no XML layout is inflated.
        return composeViewDefault() {
            composeScreen()
        }
    }

    @Composable
    private fun composeScreen() {
        ToolbarWithTitle(
            rememberToolbarState(visible = true),
            stringResource(id = R.string.app_menu_filters)
        )
        // collectAsState recomposes this screen each time the view model emits a new ViewState.
        val state = viewModel.getViewStateFlow().collectAsState()
        // System back goes through navigateBack, so it uses the navigation router like the other
        // exits.
        BackHandler {
            navigateBack()
        }
        Column(verticalArrangement = Arrangement.Top) {

            when (val value = state.value) {
                // On failure the stub fills the remaining column height through weight, and its
                // refresh button triggers viewModel.reload.
                ViewState.Fail -> RefreshStub(
                    modifier = Modifier.weight(1f),
                    onRefreshClicked = {
                        onRetryClicked()
                    },
                )
                // Loading and Content share one ContentOrBirdLoader, so the loader shows only
                // while value is Loading. The content lambda still receives Loading, which
                // composeContentState filters out.
                ViewState.Loading, is ViewState.Content -> {
                    ContentOrBirdLoader(
                        visible = value is ViewState.Loading,
                        modifier = Modifier.weight(1f),
                    ) {
                        composeContentState(value)
                    }
                }
            }
        }

        // Events are one-off actions collected apart from the state, so navigation and notices are
        // not repeated on recomposition.
        handleEvent(viewModel.getEventFlow()) {
            handleEvent(it)
        }
    }

    @Composable
    private fun composeContentState(value: ViewState) {
        // Loading also reaches here through the shared loader slot, and it draws nothing.
        if (value !is ViewState.Content) {
            return
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The 64.dp bottom padding leaves room so the last rows can scroll above the save
            // button, which is overlaid at the bottom of the Box.
            FilterList(
                filters = value.filterList,
                values = PaddingValues(bottom = 64.dp),
                onClick = {
                    onFilterItemClicked(it)
                },
                onRangeSelected = { item, range ->
                    onRangeChanged(item, range)
                },
                onGenderSelected = { item, variant ->
                    onGenderVariantSelected(item, variant)
                },
                onTagRemoveClicked = {
                    onTagClicked(it)
                }
            )
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top
            ) {
                // While value.isSaving is true the button shows its loading look; a successful
                // save arrives later as the SavedSuccess event.
                primaryAccentButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    size = ComponentSize.LARGE,
                    text = stringResource(id = R.string.action_save),
                    isLoading = value.isSaving,
                    onClick = ::onSaveClicked)
                // The spacer grows to the keyboard height, which lifts the save button above the
                // on-screen keyboard.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime))
            }
        }

    }

    /**
     * Every clicked row, whatever its type, goes to viewModel.onLocationClicked; the fragment does
     * no type check.
     */
    private fun onFilterItemClicked(item: FilterListItem) {
        viewModel.onLocationClicked(item)
    }

    /**
     * Range and gender edits are forwarded as they are; the view model is expected to emit the
     * updated Content.
     */
    private fun onRangeChanged(item: FilterListItem.RangeItem, range: IntRange) {
        viewModel.updateRange(item = item, range = range)
    }

    private fun onGenderVariantSelected(item: FilterListItem.Gender, variant: Variant) {
        viewModel.updateGender(item = item, variant = variant)
    }

    private fun onTagClicked(it: TagItem) {
    }

    private fun onSaveClicked() {
      viewModel.onSaveClicked()
    }

    /**
     * If navigationRouter is null, back does nothing.
     */
    override fun navigateBack() {
        navigationRouter?.goBack()
    }

    private fun onRetryClicked() {
        viewModel.reload()
    }

    private fun handleEvent(event: EncountersFiltersViewModel.Event) {
        when (event) {
            EncountersFiltersViewModel.Event.NetworkError -> {
                noticeInteractor.showNetworkError(requireActivity())
            }

            is EncountersFiltersViewModel.Event.OpenGeoSelect -> {
                // The sheet gets the current selection to preselect and the source used for
                // statistics; its answer returns through the locationSelectedKey observer set in
                // onCreate.
                navigationRouter?.navigateTo(GeoSelectBottomSheeetFragment.Route(event.selected, CoubstatEventSource.ENCOUNTERS_FILTERS))
            }

          is EncountersFiltersViewModel.Event.SavedSuccess -> {
              // The empty Bundle is only a signal, and it is sent only when somethingChanged is
              // true. The screen closes in both cases.
              if(event.somethingChanged) {
                  sendFragmentResult(
                      FragmentResultCode.encountersFiltersSavedKey(),
                      Bundle()
                  )
              }
              navigateBack()
          }
        }
    }

    /**
     * Screen states; Loading and Fail carry no data, while Content carries the rows and the save
     * progress flag.
     */
    sealed class ViewState {

        data object Loading : ViewState()

        data object Fail : ViewState()

        /**
         * Content holds the rows passed to FilterList and isSaving, which drives the save button's
         * loading indicator.
         */
        data class Content(
            val filterList: List<FilterListItem>,
            val isSaving: Boolean) : ViewState()
    }
}
