/*
 * Shows a bottom sheet with a compatibility percentage heading and, below it, a loader, an error
 * stub or a scrollable text with a chat button, depending on the view model's state. Route packs
 * the target profile id and the percent into the arguments, and onCreate reads the id back to
 * start the view model or to dismiss the sheet. ScreenBody collects uiState, sends user clicks to
 * the view model as UiEvent values, and passes GotoChat events to the navigator. The arguments
 * must be set before onCreate, because both onCreate and ScreenBody read them through
 * requireArguments.
 */
package ru.lorrevio.client.v3.ui.profile

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.common.compose.component.AiGradientSupport
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeAiLogoLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OtherErrorStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class CompatibilityBottomSheetFragment : ComposeBottomSheetDialogFragment() {

    /**
     * The view model is created lazily, on first access, which in practice is the start call in
     * onCreate.
     */
    private val viewModel: CompatibilityViewModel by lazy {
        getViewModel(CompatibilityViewModel::class.java, VMScope.OWN)
    }

    /**
     * Field-injected, and read only when a GotoChat event is handled, so it must be set before the
     * chat button can be pressed.
     */
    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle lacks a profile id, the sheet is dismissed and start is never called, so
        // uiState keeps whatever state the view model begins with.
        val profileId = CommonFragmentBundle.getProfileId(requireArguments())

        if (profileId != null) {
            viewModel.start(profileId)
        } else {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the hosting dialog is a BottomSheetDialog, and any other dialog type
        // would throw here. skipCollapsed makes a dismiss drag go straight to hidden without
        // stopping at the collapsed height.
        dialog?.let {
            (it as BottomSheetDialog).run {
                behavior.state = 3
                behavior.skipCollapsed = true
            }
        }
    }

    @Composable
    override fun ScreenBody() {
        val uiState by viewModel.uiState.collectAsState()
        // remember reads the bundle only once while the composable stays in the composition. The
        // value fills the compatibility_percent format string, and maxLines keeps the heading to a
        // single line.
        val compatibilityPercent = remember {
            CommonFragmentBundle.getCompatibilityPercent(requireArguments())
        }

        BasicText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(
                    top = 32.dp,
                    bottom = 12.dp
                ),
            text = stringResource(R.string.compatibility_percent, compatibilityPercent),
            style = Typography.subheading.copy(
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center
            ),
            maxLines = 1
        )

        @Suppress("WhenCanBeReplacedByWhenSubject")
        when (uiState) {
            // A retry click only sends RetryClick, and it is the view model that decides how
            // uiState moves on from Error.
            UiState.Error -> OtherErrorStub(
                modifier = Modifier.fillMaxSize(),
                onRefreshClick = {
                    viewModel.onEvent(
                        UiEvent.RetryClick
                    )
                }
            )

            UiState.Initializing -> {
                FullsizeAiLogoLoader()
            }

            is UiState.Ready -> {
                // Box draws the 356dp gradient first, pinned to the bottom edge, so the text and
                // the button render on top of it.
                Box {
                    AiGradientSupport(
                        Modifier
                            .fillMaxWidth()
                            .height(356.dp)
                            .align(Alignment.BottomCenter)
                    )
                    Column {
                        // weight(1f) gives the text all the height left over by the button and the
                        // spacer, so long text scrolls while the button stays at the bottom.
                        // Because verticalScroll comes before padding, the padding scrolls with
                        // the text. The cast below is needed because a delegated uiState cannot be
                        // smart-cast.
                        BasicText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = 24.dp)
                                .padding(
                                    top = 32.dp,
                                    bottom = 12.dp
                                ),
                            text = (uiState as UiState.Ready).text,
                            style = Typography.bodySmall.copy(
                                color = MambaTheme.colors.text.primary,
                                textAlign = TextAlign.Start
                            )
                        )
                        primaryAccentButton(
                            onClick = {
                                viewModel.onEvent(UiEvent.GoChatClick)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            size = ComponentSize.LARGE,
                            text = stringResource(R.string.go_into_chat),
                            icon = R.drawable.ic_encounters_chat,
                            withBorder = false
                        )
                        // Adds space equal to the navigation bar inset, so the button sits above
                        // the system navigation bar.
                        Spacer(
                            modifier = Modifier.windowInsetsBottomHeight(
                                insets = WindowInsets.navigationBars
                            )
                        )
                    }
                }
            }
        }

        // Runs on every recomposition; the GotoChat profile is handed to the navigator with this
        // fragment as start point.
        viewModel.events.handleEvent { event ->
            when (event) {
                is CompatibilityViewModel.Event.GotoChat -> {
                    // The profile id comes from the event, not from this fragment's arguments.
                    navigator.openChat(this@CompatibilityBottomSheetFragment, event.profileId)
                }
            }
        }
    }

    /**
     * User actions forwarded to the view model through onEvent.
     */
    sealed class UiEvent {
        data object RetryClick : UiEvent()
        data object GoChatClick : UiEvent()
    }

    /**
     * Initializing shows the loader, Error shows the retry stub, and Ready carries the body text
     * shown above the chat button.
     */
    sealed class UiState {
        data object Initializing : UiState()
        data object Error : UiState()
        data class Ready(val text: String) : UiState()
    }

    /**
     * Builds a transparent-dialog route tagged COMPATIBILITY_BOTTOM_SHEET. targetId becomes the
     * profile id that onCreate reads, and compatibilityPersent becomes the percent shown in the
     * heading.
     */
    class Route(
        val compatibilityPersent: Int,
        val targetId: Long,
    ) : FragmentRoute() {

        override val navigationType: NavigationType.TransparentDialog =
            NavigationType.TransparentDialog(FragmentTag.COMPATIBILITY_BOTTOM_SHEET)

        override fun createFragment() = CompatibilityBottomSheetFragment()

        /**
         * Because this is a getter, every read builds a fresh Bundle from the two constructor
         * values.
         */
        override val arguments get() = Bundle().apply {
            CommonFragmentBundle.setProfileId(this, targetId)
            CommonFragmentBundle.setCompatibilityPercent(this, compatibilityPersent)
        }
    }
}
