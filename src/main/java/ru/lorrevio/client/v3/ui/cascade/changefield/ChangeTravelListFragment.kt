/*
 * Lets the user pick travel countries from a checklist and save the selection. On creation the
 * fragment collects country choices from the travel view model and loads each emission into the
 * multi-choice view model, which owns the checkable variants list. The Compose screen reads
 * loading and saving state from the travel view model and the rows from the multi-choice model.
 * Save hands the current variants back to the travel view model. Its events then either show a
 * network error, or send an empty fragment result and navigate back.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.ui.cascade.compose.CascadeBaseFieldScreen
import ru.lorrevio.client.v3.ui.cascade.compose.DatingFieldArt
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.fragment.ListVariantVO
import ru.lorrevio.client.v3.ui.common.compose.fragment.MultiChoiceBottomSheetViewModel
import ru.lorrevio.client.v3.ui.common.compose.ui.component.BirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheck
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ChangeTravelListFragment : MvpFragment() {

    /**
     * Initialization shows only a loader. Default's saving flag both shows the button spinner and
     * blocks repeated save taps.
     */
    sealed class UiState {
        data object Initialization : UiState()
        data class Default(val saving: Boolean) : UiState()
    }

    @Inject
    lateinit var scopes: Scopes

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Resolved lazily on first access, which happens either in the onCreate coroutine or during
     * the first composition.
     */
    private val multiChoiceViewModel: MultiChoiceBottomSheetViewModel by lazy {
        extractViewModel(MultiChoiceBottomSheetViewModel::class.java)
    }

    private val changeTravelViewModel: ChangeTravelViewModel by lazy {
        extractViewModel(ChangeTravelViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Feeds the available countries and the selected ones into the multi-choice list
        lifecycleScope.launch {
            changeTravelViewModel.countryChoices.collect {
                // A cap of Int.MAX_VALUE leaves no practical upper limit on how many countries can
                // be checked, while canBeEmpty is false.
                multiChoiceViewModel.initialize(
                    it.first,
                    it.second,
                    canBeEmpty = false,
                    maxChoosenCount = Int.MAX_VALUE,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeViewDefault {
        // collectAsState recomposes the screen each time the travel view model emits a new
        // UiState.
        val state by changeTravelViewModel.uiState.collectAsState()
        // Variants is a SnapshotStateList, so reads of it inside the lazy items recompose when a
        // row changes, without collecting a flow.
        val list = multiChoiceViewModel.variants

        Screen(
            this,
            state,
            list,
            onItemClick = { multiChoiceViewModel.onItemClick(it) },
            onSaveClick = { changeTravelViewModel.updateCountryVisibility(multiChoiceViewModel.variants) },
        )
        // Reserves space equal to the navigation bar height below the screen content.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        // Event is nullable here, and a null value does nothing.
        CollectEvent(changeTravelViewModel.events) {
            when (it) {
                ChangeTravelViewModel.Event.Error -> noticeInteractor.showNetworkError(requireActivity())
                ChangeTravelViewModel.Event.Success -> {
                    // The empty Bundle carries no data and only signals that the travel list
                    // changed. It is sent before goBack leaves this screen.
                    sendFragmentResult(
                        FragmentResultCode.getResultCode(),
                        Bundle()
                    )
                    navigationRouter?.goBack()
                }
                null -> Unit
            }
        }
    }

    /**
     * Takes the column scope as a parameter so the loader and the Box can be placed with
     * with(scope) inside the column built by composeViewDefault.
     */
    @Composable
    fun Screen(
        scope: ColumnScope,
        state: UiState,
        list: SnapshotStateList<ListVariantVO>,
        onItemClick: (ListVariantVO) -> Unit,
        onSaveClick: () -> Unit,
    ) {
        ToolbarWithTitle(
            rememberToolbarState(),
            title = stringResource(R.string.profile_travel)
        )
        when (state) {
            UiState.Initialization -> with(scope) {
                BirdLoader()
            }
            is UiState.Default -> with(scope) {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    CascadeBaseFieldScreen(DatingFieldArt.tripsArt(), null) {
                        // The key joins every field of the row, so toggling a check changes the
                        // key. For example, "Spain_es_false_…" becomes "Spain_es_true_…", and the
                        // row is keyed as a new item rather than updated under the same key.
                        items(
                            count = list.size,
                            key = { index ->
                                val vo = list[index]
                                "${vo.name}_${vo.value}_${vo.checked}_${vo.isNew}_${vo.requiredAction}_${vo.enabled}"
                            },
                            contentType = { 1 },
                        ) { index ->
                            val vo = list[index]

                            // The semantics tag uses the row index, so the third row is tagged
                            // "check_box_2" whichever country it holds.
                            ListItemCheck(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .withSemanticsTag("check_box_$index"),
                                text = vo.name,
                                size = ComponentSize.MEDIUM,
                                checked = vo.checked,
                                enabled = vo.enabled,
                                roundTop = false,
                                roundBottom = false,
                                isNew = vo.isNew,
                                onClick = { onItemClick(vo) },
                            )
                        }

                        // Leaves room under the list for the save button
                        item {
                            // The spacer is the last list item, so the final checkbox can scroll
                            // clear of the button that overlays the bottom of the Box.
                            Spacer(
                                modifier = Modifier.height(72.dp)
                            )
                        }
                    }
                    // Aligned to the bottom of the Box, the button sits on top of the list rather
                    // than below it.
                    PrimaryAccentButton(
                        onClick = {
                            if (!state.saving) {
                                // Taps while saving is true are ignored, so this button starts at
                                // most one update until the state leaves saving.
                                onSaveClick()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(16.dp),
                        size = ComponentSize.LARGE,
                        text = stringResource(R.string.action_save),
                        isLoading = state.saving
                    )
                }
            }
        }
    }

    /**
     * Route to this screen. It takes no arguments.
     */
    class Route : FragmentRoute() {
        override val arguments: Nothing?
            get() = null

        /**
         * Clear-top navigation against the profile menu fragment's tag.
         */
        override val navigationType = NavigationType.ClearTop(FragmentTag.profileMenuFragment)

        override fun createFragment(): ChangeTravelListFragment = ChangeTravelListFragment()
    }
}
