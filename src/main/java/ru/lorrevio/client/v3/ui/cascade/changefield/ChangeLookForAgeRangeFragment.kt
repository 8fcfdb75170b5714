/*
 * Edits an age range through a Compose screen whose content comes entirely from
 * ChangeLookForAgeViewModel's uiState, showing a loader while the state is Init and a bounded
 * range slider once it is Normal. Slider moves are forwarded at once to updateSelectedRange, and
 * the Save button calls submitRange. The outcome comes back on the view model's events flow: an
 * error shows a notice, while a success sends a fragment result carrying the changed dating field
 * and then navigates back. The fragment keeps no state of its own; it renders state and forwards
 * input.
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
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlin.ranges.IntRange
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.cascade.EditProfileResultParams
import ru.lorrevio.client.v3.ui.cascade.compose.CascadeBaseFieldScreen
import ru.lorrevio.client.v3.ui.cascade.compose.DatingFieldArt
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.RangeSlider
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberRangeSliderState
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ChangeLookForAgeRangeFragment : MvpFragment() {

    /**
     * Navigation entry for this screen, opened with clear-top navigation under the tag from
     * FragmentTag.getClearTopTag(), and it passes no arguments to the fragment.
     */
    class Route : FragmentRoute() {

        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.getClearTopTag())

        override val arguments: Nothing? get() {
            return null
        }

        override fun createFragment(): ChangeLookForAgeRangeFragment {
            return ChangeLookForAgeRangeFragment()
        }
    }

    /**
     * Obtained on first access, which happens during composition or event handling, so
     * extractViewModel is not called at construction time.
     */
    private val viewModel: ChangeLookForAgeViewModel by lazy {
        extractViewModel(ChangeLookForAgeViewModel::class.java)
    }

    /**
     * Read only when an Error event arrives; as a lateinit property, reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Works together with edge-to-edge drawing and the IME spacer in onCreateView to keep content
     * clear of system bars and the keyboard.
     */
    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean = true

    @Composable
    private fun Screen(column: ColumnScope, state: UiState) {
        val resources = LocalContext.current.resources
        ToolbarWithTitle(
            state = rememberToolbarState(),
            title = stringResource(R.string.account_dating_look_for_age),
        )

        when (state) {
            UiState.Init -> {
                FullsizeBirdLoader()
            }

            is UiState.Normal -> {
                // Bounds of the selectable age range
                val composition = remember {
                    // Created once with no keys, so every recomposition passes the same 18..80
                    // bounds object to the slider.
                    IntRange(18, 80)
                }
                // The view model's current selection and maxRange feed the slider state, so a new
                // Normal state carries the latest selection into it.
                val initialRangeState = state.selectedRange
                val maxRange = state.maxRange
                // Keyed on the fragment instance, so the same callback object survives
                // recompositions instead of a new lambda being built each time; every range the
                // slider reports goes to updateSelectedRange.
                val onSliderChanged = remember(this) {
                    { range: IntRange -> viewModel.updateSelectedRange(range) }
                }
                val rangeState = rememberRangeSliderState(
                    range = composition,
                    selectedRange = initialRangeState,
                    maxRange = maxRange,
                    onRangeSelected = onSliderChanged
                )

                // weight(1f) makes the Box fill the height left after the toolbar and the IME
                // spacer, so the button aligned to BottomCenter sits at the bottom of that area,
                // drawn over the list.
                Box(modifier = with(column) { Modifier.weight(1f) }) {
                    CascadeBaseFieldScreen(
                        art = DatingFieldArt.lookForAge,
                        title = null,
                        content = {
                            item {
                                // The heading takes a plural phrase built from maxRange, where
                                // maxRange both picks the plural form and is the number inserted,
                                // so a maxRange of 5 uses the form for 5 with 5 substituted.
                                BasicText(
                                    text = stringResource(
                                        R.string.choose_age_of_interlocutors,
                                        resources.getQuantityString(
                                            R.plurals.plurals_years,
                                            state.maxRange,
                                            state.maxRange
                                        )
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                        .padding(bottom = 24.dp),
                                    style = Typography.titleSmall.copy(
                                        color = MambaTheme.colors.text.primary
                                    )
                                )
                            }
                            item {
                                // Reads the slider's live start and end values, so the label
                                // follows the thumbs as they move; a start of 25 and an end of 35
                                // show as "25—35".
                                BasicText(
                                    text = rangeState.startValueState.intValue.toString() +
                                        "—" +
                                        rangeState.endValueState.intValue.toString(),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                        .padding(bottom = 16.dp),
                                    style = Typography.bodyLarge.copy(
                                        color = MambaTheme.colors.text.primary
                                    )
                                )
                            }
                            item {
                                RangeSlider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    rangeSliderState = rangeState,
                                )
                            }
                        }
                    )
                    // The click result is not handled here; it arrives later as an event, while
                    // saving drives the loading indicator and saveEnabled decides whether the
                    // button can be pressed.
                    primaryAccentButton(
                        onClick = { viewModel.submitRange() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .align(Alignment.BottomCenter),
                        text = stringResource(R.string.action_save),
                        isLoading = state.saving,
                        enabled = state.saveEnabled
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewDefault {
            // collectAsState recomposes the screen on each new uiState value.
            val state = viewModel.uiState.collectAsState().value
            Screen(this, state)
            // Its height follows the keyboard inset, pushing the content above the soft keyboard
            // when it is open.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))

            handleEvent(
                flow = viewModel.events,
                onEvent = { event ->
                    when (event) {
                        ChangeLookForAgeViewModel.Event.Error -> {
                            // requireActivity throws if the fragment is no longer attached when
                            // the event is handled.
                            noticeInteractor.showErrorNotice(requireActivity())
                        }

                        is ChangeLookForAgeViewModel.Event.SuccessChange -> {
                            // The result is sent before goBack, while this fragment is still
                            // current; if navigationRouter is null, the result is still sent but
                            // no navigation happens.
                            val resultCode = FragmentResultCode.getNumber()
                            val args = Bundle()
                            // The changed field from the event is written into the Bundle through
                            // EditProfileResultParams' extension property.
                            with(EditProfileResultParams) { args.datingField = event.field }
                            sendFragmentResult(resultCode, args)
                            navigationRouter?.goBack()
                        }
                    }
                }
            )
        }
    }

    /**
     * Init renders only the loader, while Normal supplies the slider values and the Save button's
     * loading and enabled flags.
     */
    sealed class UiState {
        data object Init : UiState()
        data class Normal(
            val initialRange: IntRange,
            val selectedRange: IntRange,
            val maxRange: Int,
            val saveEnabled: Boolean,
            val saving: Boolean,
        ) : UiState()
    }
}
