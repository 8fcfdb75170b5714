/*
 * Shows a name-editing screen in Compose and relays what the user does to a view model. The
 * composition collects the view model's UI state and draws either a loader or the input form. Text
 * edits and save taps go back through onUiEvent. One-shot events from the view model's event flow
 * are handled here. On success the fragment locks ApiErrorLocker, sends a CHANGE_NAME fragment
 * result holding the changed field and navigates back. A network failure shows a light notice.
 * Route builds the fragment and passes a flag in its arguments that picks the description text.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.ui.cascade.EditProfileResultParams
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.IconController
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.screens.NameRulesBottomSheet
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ChangeNameFragment : MvpFragment() {

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Lazy, so the view model is extracted on first use inside the composition built in
     * onCreateView, not when the fragment is constructed.
     */
    private val viewModel by lazy { extractViewModel(ChangeNameViewModel::class.java) }

    /**
     * Read only by handleEvent for the network error notice, so it must be injected before such an
     * event arrives.
     */
    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    fun hasOwnToolbar(): Boolean = true

    /**
     * Initialization makes Screen show a full-size loader. Default drives the form.
     */
    sealed class ChangeNameUiState {
        /**
         * inputError goes to InputField, saveEnabled to the button's enabled flag, and
         * saveInProgress to its loading indicator.
         */
        data class Default(
            val currentName: String,
            val nameInput: String,
            val inputError: InputError?,
            val saveEnabled: Boolean,
            val saveInProgress: Boolean,
        ) : ChangeNameUiState()

        data object Initialization : ChangeNameUiState()
    }

    /**
     * Events sent from the screen to viewModel.onUiEvent. NameInput carries the full current text
     * on every change.
     */
    sealed class ChangeNameScreenUiEvent {
        data class NameInput(val name: String) : ChangeNameScreenUiEvent()

        data object SaveClick : ChangeNameScreenUiEvent()
    }

    /**
     * The flag goes into both the uri and the arguments bundle. The fragment reads it back only
     * from arguments.
     */
    class Route(
        private val needShowRejectedDescription: Boolean
    ) : FragmentIntentSupportRoute() {
        override val uri: NavigationUri.ChangeName
            get() = NavigationUri.ChangeName(needShowRejectedDescription)
        override val navigationType = NavigationType.ClearTop(FragmentTag.ChangeName)
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean(ARG_NEED_SHOW_REJECTED_DESCRIPTION, needShowRejectedDescription)
            }
        override fun createFragment(): ChangeNameFragment = ChangeNameFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content lambda runs in a ColumnScope, which is why Screen is declared as a
        // ColumnScope extension.
        return composeViewDefault {
            val uiState = viewModel.uiState.collectAsState()
            Screen(uiState = uiState.value, onUiEvent = viewModel::onUiEvent)
            // Adds space equal to the navigation bar height below the screen, so the save button
            // sits above the system bar.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            // The outer call collects eventFlow. The inner lambda resolves to the fragment's
            // private handleEvent, which takes ChangeNameViewModel.Event.
            handleEvent(viewModel.eventFlow) { event -> handleEvent(event) }
        }
    }

    @Composable
    private fun ColumnScope.Screen(
        uiState: ChangeNameUiState,
        onUiEvent: (ChangeNameScreenUiEvent) -> Unit
    ) {
        // Created outside the when, so the state survives switches between loader and form and is
        // shared by the help icon and the bottom sheet.
        val mambaBottomSheetState = rememberMambaBottomSheetState()
        val coroutineScope = rememberCoroutineScope()
        ToolbarWithTitle(
            state = rememberToolbarState(),
            title = stringResource(id = R.string.what_is_your_name_new),
        )
        when (uiState) {
            is ChangeNameUiState.Initialization -> FullsizeBirdLoader()
            is ChangeNameUiState.Default -> {
                val context = LocalContext.current
                // Computed once while this branch stays composed. The "== true" test makes missing
                // arguments or a missing key fall back to the trust description rather than the
                // rejection text.
                val description = remember {
                    val needShowRejectedDescription =
                        arguments?.getBoolean(ARG_NEED_SHOW_REJECTED_DESCRIPTION) == true
                    if (needShowRejectedDescription) {
                        context.getString(R.string.your_name_was_rejected_input_new)
                    } else {
                        context.getString(R.string.be_yourself_true_name_make_trust)
                    }
                }
                BasicText(
                    text = description,
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 24.dp,
                        ),
                    style = Typography.titleSmall.copy(
                        color = MambaTheme.colors.static.black
                    )
                )
                // The field is controlled by uiState.nameInput. A keystroke shows up only after
                // the view model emits a new state containing it.
                InputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                        ),
                    value = uiState.nameInput,
                    onValueChanged = {
                        onUiEvent(ChangeNameScreenUiEvent.NameInput(it))
                    },
                    hint = stringResource(id = R.string.app_menu_name),
                    error = uiState.inputError,
                    trailingIcon = remember {
                        // Remembered, so the same controller is kept across recompositions. Its
                        // click opens the rules sheet by launching show() in the composition's
                        // coroutine scope.
                        IconController(
                            iconRes = R.drawable.ic_question_in_bllack_circle,
                            onClick = {
                                coroutineScope.launch {
                                    mambaBottomSheetState.show()
                                }
                            }
                        )
                    }
                )
                // Weighted spacer takes up the remaining height and pushes the save button to the
                // bottom.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                primaryAccentButton(
                    text = stringResource(id = R.string.action_save),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                        ),
                    enabled = uiState.saveEnabled,
                    isLoading = uiState.saveInProgress,
                    size = ComponentSize.LARGE,
                    onClick = {
                        onUiEvent(ChangeNameScreenUiEvent.SaveClick)
                    }
                )
            }
        }
        // Composed after the when, so the rules sheet exists in both states, although only the
        // form's icon opens it.
        NameRulesBottomSheet(mambaBottomSheetState)
    }

    private fun handleEvent(event: ChangeNameViewModel.Event) {
        when (event) {
            is ChangeNameViewModel.Event.ChangeSuccess -> {
                // Steps run in order: lock, send the result, then leave the screen.
                ApiErrorLocker.lock(2)
                sendFragmentResult(
                    resultCode = FragmentResultCode.CHANGE_NAME,
                    bundle = Bundle().apply {
                        // The changed field is written into the result bundle through
                        // EditProfileResultParams' extension inside the with scope.
                        with(EditProfileResultParams) { datingField = event.field }
                    }
                )
                // If navigationRouter is null, nothing navigates, but the result has already been
                // sent.
                navigationRouter?.goBack()
            }

            ChangeNameViewModel.Event.FailedNetwork -> {
                // requireActivity throws if the fragment is no longer attached when this event
                // arrives.
                noticeInteractor.showNetworkErrorLight(requireActivity())
            }
        }
    }

    companion object {
        /**
         * Key shared by Route.arguments, which writes the flag, and Screen, which reads it.
         */
        private const val ARG_NEED_SHOW_REJECTED_DESCRIPTION = "ARG_NEED_SHOW_REJECTED_DESCRIPTION"
    }
}
