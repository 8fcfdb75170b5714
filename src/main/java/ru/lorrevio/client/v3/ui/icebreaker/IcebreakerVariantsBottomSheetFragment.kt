/*
 * Shows a bottom sheet where the user picks a ready-made opening message for a given user, grouped
 * into tone tabs. onCreate reads the target user id from the arguments and starts the view model,
 * or closes the sheet if the id is missing. ScreenBody draws the view model's uiState as a loader,
 * an error stub with retry, or the chosen topic's messages, and sends each tab, message and retry
 * click to the view model as a UiEvent. When the view model emits MessageChoosen, the fragment
 * posts the text as a fragment result and dismisses itself. Route builds the arguments and opens
 * the sheet as a transparent dialog.
 */
package ru.lorrevio.client.v3.ui.icebreaker

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.common.compose.component.AiGradientSupport
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeAiLogoLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OtherErrorStub
import ru.lorrevio.client.v3.ui.common.compose.ui.Tab
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.superlike.SuperLikeShowcaseFragment
import ru.lorrevio.client.v3.ui.superlike.SuperLikeShowcaseFragment.BundleOptions.bndlUserId

class IcebreakerVariantsBottomSheetFragment : ComposeBottomSheetDialogFragment() {

    /**
     * User actions that composables pass to viewModel.onUiEvent. The view model decides what each
     * one changes.
     */
    sealed class UiEvent {
        data class TabClick(
            val topicType: IceBreakerTopicType
        ) : UiEvent()

        /**
         * Carries the exact text of the card that was tapped.
         */
        data class MessageClick(
            val message: String
        ) : UiEvent()
        
        data object OnRetryClick : UiEvent()
    }

    sealed class UiState {
        /**
         * Message variants are keyed by topic, and choosenTopic picks both the highlighted tab and
         * the list that is shown. A topic with no key in the map renders as an empty list.
         */
        data class Normal(
            val messages: Map<IceBreakerTopicType, List<String>>,
            val choosenTopic: IceBreakerTopicType,
        ) : UiState()

        /**
         * While in this state or in Initializing, the tab row is still drawn, with FRIENDLY
         * highlighted.
         */
        data object Error : UiState()

        data object Initializing : UiState()
    }

    /**
     * Resolved lazily on first access, which is in onCreate, and then reused by ScreenBody.
     */
    val viewModel by lazy { getViewModel(IceBreakerVariantsViewModel::class.java, VMScope.OWN) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Route.arguments writes this value, so it is null only if the fragment was created
        // without those arguments.
        val targetId = requireArguments().bndlUserId
        // Without a target id there is nothing to load, so the sheet closes and the view model is
        // never started. The state-loss variant lets the dismissal run even if state has already
        // been saved.
        if (targetId == null)
            dismissAllowingStateLoss()
        else {
            // Runs on every onCreate, including after the fragment is recreated, with the same id
            // each time.
            viewModel.start(targetId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog?)?.let { bottomSheetDialog ->
            bottomSheetDialog.behavior.apply {
                // Opening fully expanded and skipping the collapsed state means a downward drag
                // hides the sheet instead of stopping at peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    @Composable
    override fun ScreenBody() {

        // Only MessageChoosen is handled here. Any other event type the view model adds would be
        // ignored.
        viewModel.events.handleEvent { event ->
            when (event) {
                is IceBreakerVariantsViewModel.Event.MessageChoosen -> {
                    // The listener for ICEBREAKER_MESSAGE_CHOSEN receives the chosen text in the
                    // bundle written by CommonFragmentBundle.setIcebreakerMessage.
                    sendFragmentResult(
                        FragmentResultCode.ICEBREAKER_MESSAGE_CHOSEN,
                        Bundle().apply {
                            CommonFragmentBundle.setIcebreakerMessage(this, event.message)
                        }
                    )
                    // Dismissal comes after the result is sent, so the result is posted before the
                    // sheet leaves.
                    dismiss()
                }
            }
        }

        // Every new state from the view model triggers a recomposition of the tabs and the content
        // below them.
        val uiState by viewModel.uiState.collectAsState()

        // region title
        BasicText(
            style = Typography.bodySmall.copy(
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center
            ),
            text = stringResource(id = R.string.choose_message_ton),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                )
                .padding(
                    top = 32.dp,
                )
                .padding(
                    bottom = 16.dp,
                )
        )
        // endregion

        // region call tabs horizontally scroller
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 16dp leading and trailing spacers line the first and last tab up with the
            // title's horizontal padding, while the row still scrolls edge to edge.
            Spacer(modifier = Modifier.width(
                width = 16.dp
            ))
            // One tab is drawn per enum entry, in declaration order.
            IceBreakerTopicType.entries.forEach { topicType ->

                val isSelected = when (uiState) {
                    // No chosen topic exists before loading succeeds, so FRIENDLY is shown as
                    // selected by default.
                    UiState.Error, UiState.Initializing -> topicType == IceBreakerTopicType.FRIENDLY
                    is UiState.Normal -> topicType == (uiState as UiState.Normal).choosenTopic
                }
                // This when is exhaustive over the enum, so adding a topic type requires adding
                // its label here.
                val name = when (topicType) {
                    IceBreakerTopicType.FRIENDLY -> stringResource(id = R.string.friendly)
                    IceBreakerTopicType.ROMANTIC -> stringResource(id = R.string.romantic)
                    IceBreakerTopicType.PLAYFUL -> stringResource(id = R.string.playful)
                }

                // A click only sends TabClick. The highlight moves once the view model emits a
                // Normal state with the new choosenTopic.
                Tab(
                    modifier = Modifier.height(24.dp),
                    selected = isSelected,
                    text = name,
                    onClick = { viewModel.onUiEvent(UiEvent.TabClick(topicType)) },
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            Spacer(modifier = Modifier.width(
                width = 16.dp
            ))
        }
        // endregion

        when (uiState) {
            is UiState.Initializing -> {
                FullsizeAiLogoLoader()
            }
            is UiState.Error -> {
                // Retry goes through the view model, which decides how to reload.
                OtherErrorStub(
                    modifier = Modifier.fillMaxHeight(),
                    onRefreshClick = { viewModel.onUiEvent(UiEvent.OnRetryClick) }
                )
            }
            is UiState.Normal -> {
                // region list of variants to start dialog from
                Box(
                    modifier = Modifier.fillMaxHeight(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // A fixed 356dp gradient is centered behind the list and does not scroll with
                    // it.
                    AiGradientSupport(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(356.dp)
                            .align(Alignment.Center)
                    )
                    // If the map has no entry for the chosen topic, the list falls back to empty,
                    // so the column shows only its spacers. For example, a Normal state with
                    // choosenTopic ROMANTIC and only FRIENDLY in the map shows no cards.
                    val listOfStrings = (uiState as UiState.Normal)
                        .messages[(uiState as UiState.Normal).choosenTopic] ?: emptyList()
                    // The column fills the box height and scrolls vertically when the variants do
                    // not fit.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = Modifier
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Top spacing before the first card, separate from the 16dp gaps between
                        // items.
                        Spacer(
                            modifier = Modifier.height(
                                height = 24.dp
                            )
                        )
                        // Each variant becomes a tappable card. Tapping sends MessageClick, but
                        // the result is posted only after the view model replies with
                        // MessageChoosen.
                        listOfStrings.forEach { message ->

                            BasicText(
                                style = Typography.bodySmall.copy(
                                    color = MambaTheme.colors.text.primary,
                                ),
                                text = message,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp)
                                    .background(
                                        color = MambaTheme.colors.background.surface2,
                                        shape = Shapes.shape20
                                    )
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(),
                                        role = Role.Button,
                                        onClick = {
                                            viewModel.onUiEvent(UiEvent.MessageClick(message))
                                        }
                                    )
                                    .run {
                                        // This padding comes after background and clickable, so it
                                        // insets the text inside the card while the background and
                                        // ripple cover the padded area. The earlier 24dp padding
                                        // sits outside the card.
                                        padding(
                                            horizontal = 14.dp,
                                            vertical = 8.dp
                                        )
                                    }
                            )
                        }
                        // Bottom spacing to mirror the 24dp at the top.
                        Spacer(
                            modifier = Modifier.height(
                                height = 24.dp
                            )
                        )
                        // Adds the navigation bar height so the last card can scroll clear of the
                        // system bar.
                        Spacer(
                            modifier = Modifier.windowInsetsBottomHeight(
                                WindowInsets.navigationBars
                            )
                        )
                    }
                }
                // endregion
            }
        }
    }

    /**
     * Navigation entry for the sheet, carrying the id of the user the opener is meant for.
     */
    class Route(
        val targetId: Long
    ) : FragmentRoute() {

        /**
         * Opened as a transparent dialog under the ICEBREAKER_VARIANTS back-stack name.
         */
        override val navigationType = NavigationType.TransparentDialog(
            backStackName = FragmentTag.ICEBREAKER_VARIANTS
        )

        /**
         * A new Bundle is built on each access, holding the target id under the same key that
         * onCreate reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                bndlUserId = targetId
            }

        /**
         * Creates the fragment without arguments. The fragment expects the bundle from arguments,
         * since onCreate calls requireArguments.
         */
        override fun createFragment(): IcebreakerVariantsBottomSheetFragment =
            IcebreakerVariantsBottomSheetFragment()

    }

}
