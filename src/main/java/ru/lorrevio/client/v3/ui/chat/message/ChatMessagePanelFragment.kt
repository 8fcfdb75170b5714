/*
 * Hosts a Compose chat input panel driven by `ChatMessagePanelViewModel`. `onCreateView` builds a
 * compose view that renders the panel. The panel listens to the view model's one-shot side effects
 * to move focus and show or hide the soft keyboard. It also collects the state flow to draw
 * `ChatMessagePanel`, which sends user events back to `handleEvent`, and the fragment reports
 * `onStop` to the same view model.
 */
package ru.lorrevio.client.v3.ui.chat.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionDefault
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy

class ChatMessagePanelFragment : MvpFragment() {

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Lazy, so the view model is fetched on first use, either the first composition or `onStop`,
     * rather than when the fragment is constructed.
     */
    private val viewModel by lazy { extractViewModel(ChatMessagePanelViewModel::class.java, false) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = composeView {
        renderPanel()
    }

    /**
     * Left as a no-op, like `releaseResources`; the panel's state and events go through the view
     * model instead.
     */
    override fun attachPresenter() = Unit

    override fun onStop() {
        // Sent before `super.onStop()`, so the view model handles the stop while the fragment is
        // still in its started state.
        viewModel.handleEvent(ChatMessagePanelEvent.OnStop)
        super.onStop()
    }

    override fun releaseResources() = Unit

    @Composable
    private fun renderPanel() {

        // `remember` keeps one `FocusRequester` across recompositions, so the requester given to
        // `ChatMessagePanel` is the one the side-effect handler focuses.
        val focusRequester: FocusRequester = remember { FocusRequester() }
        val focusManager: FocusManager = LocalFocusManager.current
        val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

        // Reacts to view model side effects by moving focus and toggling the keyboard
        LaunchedEffect(Unit) {
            // Keyed on `Unit`, the collection starts once and runs until the panel leaves
            // composition.
            viewModel.sideEffects.collect { sideEffect ->
                when (sideEffect) {
                    is ChatMessagePanelSideEffect.ChangeKeyboardVisibility -> {
                        if (sideEffect.visible) {
                            focusRequester.requestFocus()
                            // The controller can be null, in which case showing or hiding the
                            // keyboard is skipped.
                            keyboardController?.show()
                        } else {
                            keyboardController?.hide()
                        }
                    }
                    is ChatMessagePanelSideEffect.BottomActionActivated -> {}
                    ChatMessagePanelSideEffect.InputFieldRequestedFocus -> {}
                    ChatMessagePanelSideEffect.SharedContactsActivated -> {}
                    is ChatMessagePanelSideEffect.ActionsActivated -> {}
                    ChatMessagePanelSideEffect.SharedContactsCancelled -> {}
                    ChatMessagePanelSideEffect.ClearFocus -> focusManager.clearFocus()
                }
            }
        }

        MambaTheme(MambaThemeType.LIGHT) {
            renderInputPanel(focusRequester)
        }
    }

    @Composable
    private fun renderInputPanel(focusRequester: FocusRequester) {
        // This state is shown until the flow emits: input-message mode, the default photo
        // restriction and `true`.
        val state = viewModel.getStateFlow().collectAsState(
            initial = State(
                PanelState.InputMessage,
                PhotoRestrictionDefault(),
                true
            )
        )

        ChatMessagePanel(
            viewState = state.value,
            requester = focusRequester,
            textFieldState = viewModel.getInputState(),
            onEvent = viewModel::handleEvent
        )
    }
}
