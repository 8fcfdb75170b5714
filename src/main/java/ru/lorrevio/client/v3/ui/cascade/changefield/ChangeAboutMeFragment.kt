/*
 * Hosts a Compose screen where the user edits their "about me" text, driven by
 * ChangeAboutMeViewModel. The view model's uiState flow decides what is drawn: a full-size loader
 * while in Initialization, then a text area and a save button in Default. Keystrokes and save taps
 * are wrapped as UiEvent values and passed to viewModel.onEvent. One-off results come back through
 * eventFlow into onViewEvent, which either posts a fragment result and goes back, or shows a
 * network error notice through the injected noticeInteractor.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.cascade.EditProfileResultParams
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.TextArea
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ChangeAboutMeFragment: MvpFragment() {

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Created lazily on first access, which happens when the compose content first runs, after the
     * fragment is attached.
     */
    private val viewModel: ChangeAboutMeViewModel
        by lazy { extractViewModel(ChangeAboutMeViewModel::class.java) }

    override val insetsStrategy = Insets.defaultStrategy()

    /**
     * Drawing edge to edge is what makes the IME spacer in onCreateView needed.
     */
    override fun isEdgeToEdgeEnabled(): Boolean = true

    /**
     * Opens the screen with ClearTop navigation under its own fragment tag and passes no
     * arguments.
     */
    class Route : FragmentRoute() {
        override val navigationType = NavigationType.ClearTop(FragmentTag.changeAboutMe)

        override fun createFragment(): ChangeAboutMeFragment =
            ChangeAboutMeFragment()

        override val arguments get(): Nothing? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewDefault {
        // collectAsState recomposes Screen whenever the view model emits a new state; Screen is a
        // ColumnScope extension, so it is called with the lambda's ColumnScope receiver.
        Screen(viewModel.uiState.collectAsState().value, viewModel::onEvent)
        // Grows to the soft keyboard's height, so the column's content, including the bottom save
        // button, is pushed above the keyboard.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime))
        // Sends each event from eventFlow to onViewEvent.
        viewModel.eventFlow.handleEvent { onViewEvent(it) }
    }

    @Composable
    private fun ColumnScope.Screen(state: UiState, onEvent: (UiEvent) -> Unit) {
        ToolbarWithTitle(
            rememberToolbarState(),
            stringResource(R.string.what_is_your_name_new)
        )
        // The toolbar above is drawn in both states; only the body below switches.
        when(state) {
            is UiState.Initialization -> FullsizeBirdLoader()
            is UiState.Default -> {
                BasicText(
                    text = stringResource(R.string.help_other_know_you_better_tell_about_you),
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 24.dp,
                    ),
                    style = Typography.titleSmall.copy(color = MambaTheme.colors.text.primary)
                )
                val context = LocalContext.current
                // Cached with remember so the resource is read once rather than on every
                // recomposition, such as one per keystroke.
                val aboutMeFieldMaxLength = remember {
                    context.resources.getInteger(R.integer.about_me_field_max_length)
                }
                // The field shows state.inputAboutMe rather than local state, so typed text only
                // appears once the view model emits a new Default state with it.
                TextArea(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    value = state.inputAboutMe,
                    onValueChanged = { onAboutMeInput(onEvent, it) },
                    size = InputFieldSize.M,
                    maxLength = aboutMeFieldMaxLength,
                )
                // A weight of 1f takes all leftover column height, which pins the save button to
                // the bottom.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // Both the enabled and the loading look come from view model state, not from local
                // flags.
                PrimaryAccentButton(
                    onClick = { onSaveClick(onEvent) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    size = ComponentSize.LARGE,
                    text = stringResource(R.string.action_save),
                    isEnabled = state.saveEnabled,
                    isLoading = state.saveInProgress,
                )
            }
        }
    }

    //region Callbacks
    private fun onAboutMeInput(onEvent: (UiEvent) -> Unit, aboutMe: String) {
        onEvent(UiEvent.AboutMeInput(aboutMe = aboutMe))
    }

    private fun onSaveClick(onEvent: (UiEvent) -> Unit) {
        onEvent(UiEvent.SaveClick)
    }
    //endregion

    //region View Event Handlers
    private fun onViewEvent(event: ChangeAboutMeViewModel.Event) {
        when(event) {
            is ChangeAboutMeViewModel.Event.ChangeSuccess -> {
                // Puts the changed field into the result bundle through EditProfileResultParams'
                // datingField, under FragmentResultCode.resultCode, for the previous screen to
                // read.
                setFragmentResult(FragmentResultCode.resultCode, Bundle().apply {
                    with(EditProfileResultParams) { datingField = event.field }
                })
                // navigationRouter may be null; then the result is still set but no back
                // navigation happens.
                navigationRouter?.goBack()
            }

            ChangeAboutMeViewModel.Event.FailedNetwork -> {
                // requireActivity throws if the fragment is no longer attached when this event
                // arrives.
                noticeInteractor.showNetworkErrorLight(requireActivity())
            }
        }
    }
    //endregion

    sealed class UiState {
        data object Initialization: UiState()
        /**
         * Holds the text shown in the field, plus the view model's flags for whether saving is
         * allowed and in progress.
         */
        data class Default(
            val currentAboutMe: String,
            val inputAboutMe: String,
            val saveEnabled: Boolean,
            val saveInProgress: Boolean,
        ): UiState()
    }

    /**
     * Everything the screen can report to the view model: each edit of the text, and a tap on
     * save.
     */
    sealed class UiEvent {
        data class AboutMeInput(val aboutMe: String): UiEvent()
        data object SaveClick: UiEvent()
    }
}
