/*
 * Builds a full-screen overlay over a blurred, scrim-tinted window, showing the selected chat
 * message with a reactions row above it and an action menu below it. The view model state supplies
 * the message, the reactions, the selected reaction id and the actions, and every click goes
 * straight to the caller's callbacks. The only local state is whether the reactions row is
 * expanded. Expanding it hides the action menu, and collapsing it shows the menu again.
 */
package ru.lorrevio.client.v3.ui.chat.action.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.chat.action.MessageActionsContextualMenuViewModel
import ru.lorrevio.client.v3.ui.chat.action.model.ChatMessageActionVo
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem
import ru.lorrevio.client.v3.ui.chat.component.ChatMessage
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.common.compose.component.BlurActivityWindow
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

/**
 * Рендерит полноэкранное контекстное меню сообщения целиком: само выделенное сообщение и все кнопки
 *
 * @param state данные экрана
 * @param onMenuItemClick обработчик кликов по контекстному меню сообщения
 * @param onReactionClick обработчик кликов по кнопкам реакций
 * @param onBack обработчик закрытия экрана
 */
@Composable
fun MessageActionsScreen(
    state: MessageActionsContextualMenuViewModel.State,
    onMenuItemClick: (ChatMessageActionVo) -> Unit,
    onReactionClick: (ReactionItem) -> Unit,
    onBack: () -> Unit,
) {
    // The window backdrop gets the scrim opacity colour from the theme's background palette.
    BlurActivityWindow(MambaTheme.colors.background.opacityScrim)

    val spacing = Spacing

    // This flag is kept in the composition, not in the view model state, so it starts as false
    // each time the screen enters composition. True means the full reaction list is shown and the
    // action menu is hidden.
    var isExpanded by remember { mutableStateOf(false) }

    // The full-size box turns taps that no child handles into onBack. A null interaction source
    // and indication mean no ripple or press feedback appears.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = onBack
            ),
    ) {
        // The column is centred in the box and padded equally on the start and end. Its items
        // stack top to bottom: reactions, message, menu, then the navigation-bar spacer.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(
                    start = spacing.spacing24Compact,
                    end = spacing.spacing24Compact
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no reactions, the selector is left out entirely. Nothing can then toggle
            // isExpanded, so it stays false and the action menu stays visible.
            if (state.allReactions.isNotEmpty()) {
                // The row sits at the start for incoming messages and at the end for outgoing
                // ones. The more-reactions button flips isExpanded, for example from false to
                // true, which hides the menu below.
                ChatReactionsSelector(
                    showAllReactions = isExpanded,
                    allReactions = state.allReactions,
                    bubbleOnStart = state.isIncomingMessage,
                    selectedId = state.messageReactionId,
                    onReactionClick = onReactionClick,
                    onMoreReactionsClick = {
                        isExpanded = !isExpanded
                    },
                    modifier = Modifier
                        .padding(bottom = spacing.spacing6Compact)
                        .align(
                            if (state.isIncomingMessage) Alignment.Start else Alignment.End
                        ),
                )
            }

            // The message is drawn with the POPUP type, and its empty event handler consumes every
            // event without acting on it.
            ChatMessage(
                message = state.message,
                chatMessageType = ChatMessageType.POPUP,
                onEvent = { /* Ничего не делаем, просто консьюмим событие */ },
            )

            // The menu animates out while the reactions are expanded. It follows the same
            // start/end alignment as the reactions row, so both line up with the message side.
            AnimatedVisibility(
                visible = !isExpanded,
                modifier = Modifier
                    .padding(top = spacing.spacing6Compact)
                    .align(
                        if (state.isIncomingMessage) Alignment.Start else Alignment.End
                    ),
            ) {
                ChatMessageActionsMenu(
                    actions = state.actions,
                    onActionClick = onMenuItemClick
                )
            }

            // The spacer's height equals the navigation bar inset, which keeps the bottom of the
            // column clear of the system bar.
            Spacer(Modifier.windowInsetsPadding(WindowInsets.navigationBars))
        }
    }
}
