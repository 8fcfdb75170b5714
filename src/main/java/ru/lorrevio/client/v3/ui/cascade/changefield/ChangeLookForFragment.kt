/*
 * Shows and saves the user's "look for" choice on top of ChangeLookForViewModel. The composition
 * renders uiState: a loader for Init, and for Normal the checkbox list with a save button, whose
 * taps go to toggleVariant and submitSelection. The view model replies through its events flow.
 * Error shows a notice; Success sends a fragment result naming the changed field and then leaves
 * the screen. The rows come from viewModel.variants rather than from the state object, which
 * supplies only isDirty and showError for the button.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.cascade.EditProfileResultParams
import ru.lorrevio.client.v3.ui.cascade.compose.CascadeBaseFieldScreen
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheckbox
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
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

/**
 * Edits whom the user is looking for: a checkbox list of the LOOK_FOR dictionary, of which at least
 * one stays checked, saved with one button.
 */
class ChangeLookForFragment : MvpFragment() {

    /**
     * Tells the router how to open this screen: clear-top navigation with the shared clear-top
     * tag, no arguments, and a new fragment from createFragment each time.
     */
    class Route : FragmentRoute() {

        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.getClearTopTag())

        /**
         * The view model loads the current choice itself.
         */
        override val arguments: Nothing? get() {
            return null
        }

        override fun createFragment(): ChangeLookForFragment {
            return ChangeLookForFragment()
        }
    }

    private val viewModel: ChangeLookForViewModel by lazy {
        extractViewModel(ChangeLookForViewModel::class.java)
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean = true

    @Composable
    private fun Screen(column: ColumnScope, state: UiState) {
        ToolbarWithTitle(
            state = rememberToolbarState(),
            title = stringResource(R.string.name_what_we_will_look_for),
        )

        when (state) {
            UiState.Init -> {
                FullsizeBirdLoader()
            }

            is UiState.Normal -> {
                // Weight 1 gives the Box all the height left under the toolbar. The list fills the
                // Box and the save button is drawn over the list at its bottom edge.
                Box(modifier = with(column) { Modifier.weight(1f) }) {
                    CascadeBaseFieldScreen(
                        art = null,
                        title = null,
                        content = {
                            val variants = viewModel.variants
                            items(variants.size) { index ->
                                val item = variants[index]
                                // The row keeps no checked state of its own. A tap only calls
                                // toggleVariant, and the checked and enabled flags are read back
                                // from the variant item.
                                ListItemCheckbox(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = item.name,
                                    enabled = item.enabled,
                                    roundBottom = item.prevChecked,
                                    checked = item.checked,
                                    roundTop = item.nextChecked,
                                    onClick = { viewModel.toggleVariant(item) },
                                )
                            }
                            item(content = ComposableSingletonsFieldSingleChoiceFragmentKt.bottomSpacerItem)
                        }
                    )
                    // showError is set while the selection is being sent and cleared when it fails.
                    primaryAccentButton(
                        onClick = { viewModel.submitSelection() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .align(Alignment.BottomCenter),
                        text = stringResource(R.string.action_save),
                        enabled = state.isDirty,
                        isLoading = state.showError,
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewDefault {
            // Read as plain state with collectAsState, so updates keep arriving for as long as the
            // composition exists.
            val state = viewModel.uiState.collectAsState().value
            Screen(this, state)

            // Passes each event from viewModel.events to onEvent.
            handleEvent(
                flow = viewModel.events,
                onEvent = { event ->
                    when (event) {
                        ChangeLookForViewModel.Event.Error -> {
                            // A failed save leaves the screen open, so the user can press save
                            // again.
                            noticeInteractor.showErrorNotice(requireActivity())
                        }

                        is ChangeLookForViewModel.Event.Success -> {
                            // The result names the changed field before goBack, as the other
                            // field editors send it.
                            val args = Bundle()
                            // datingField is an extension property on Bundle defined in
                            // EditProfileResultParams, hence the with block.
                            with(EditProfileResultParams) { args.datingField = event.lookForField }
                            sendFragmentResult(FragmentResultCode.getNumber(), args)
                            // If navigationRouter is null the screen stays open, even though the
                            // result has already been sent.
                            navigationRouter?.goBack()
                        }
                    }
                }
            )
        }
    }

    /**
     * Init shows only the loader, before the view model has loaded the current choice. Normal
     * carries what the save button needs.
     */
    sealed class UiState {
        data object Init : UiState()

        /**
         * selected holds the values loaded from the account, the baseline of isDirty.
         */
        data class Normal(
            val selected: List<String>,
            val isDirty: Boolean,
            val showError: Boolean,
        ) : UiState()
    }
}
