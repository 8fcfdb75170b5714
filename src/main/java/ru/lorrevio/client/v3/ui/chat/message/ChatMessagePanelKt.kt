/*
 * Draws the chat composer area by switching on the panel state inside viewState. Depending on that
 * state it shows a centered blocking notice with an optional warning icon, a "contact request
 * sent" badge, nothing at all, or the input row. The input row has an optional plus button and a
 * MessageInputField bound to the focus requester and text field state passed in. In the
 * blocked-by-notice case a transparent overlay also catches taps. Every user action goes upward
 * through the single onEvent callback as a ChatMessagePanelEvent, so the caller owns all
 * reactions.
 */
package ru.lorrevio.client.v3.ui.chat.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.CircleButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.CircleButtonSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.CompactMessage
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.MessageInputField
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * The requester and textFieldState defaults are remembered, so they survive recomposition. A
 * caller that needs to move focus or read or clear the typed text must pass its own instances,
 * because the defaults cannot be reached from outside.
 */
@Composable
fun ChatMessagePanel(
    modifier: Modifier = Modifier,
    viewState: State,
    requester: FocusRequester = remember { FocusRequester() },
    textFieldState: TextFieldState = rememberTextFieldState(),
    onEvent: (ChatMessagePanelEvent) -> Unit,
) {
    val state = viewState.state
    // Keyed on state, so the preview is recomputed only when the panel state changes by equality.
    // Answer and edit states both hand their compact message to the input field as a preview. All
    // other states give null, so no preview is shown.
    val answerOrEditMessageCompactMessage: CompactMessage? = remember(state) {
        when (state) {
            is PanelState.AnswerMessage -> state.compactMessage
            is PanelState.EditMessage -> state.compactMessage
            else -> null
        }
    }
    // While replying, this flag removes the plus button and its trailing spacer, so the input
    // field starts 12dp from the left edge instead of after the button.
    val isAnswerMessage = state is PanelState.AnswerMessage
    // BlockedByNotice has no branch of its own and falls into else. The input row is still drawn
    // but disabled, with a tap overlay on top.
    when (state) {
        is PanelState.BlockedByMessage -> {
            Column {
                // The icon is optional. Alignment.CenterHorizontally centers it within the Column
                // above the notice text.
                if (state.showWarningIcon) {
                    Icon(
                        painter = painterResource(R.drawable.ic_danger_circle),
                        contentDescription = null,
                        tint = MambaTheme.colors.error.colorDefault,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(24.dp)
                    )
                }
                // A null blockingMessage renders as an empty string, so the padded text area still
                // takes up space.
                Text(
                    text = state.blockingMessage.orEmpty(),
                    style = Typography.textSmall,
                    color = MambaTheme.colors.background.surface2,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                        .fillMaxWidth()
                )
            }
        }

        is PanelState.BlockedByContactRequest -> {
            // The badge row has no click handlers, so this state sends no events at all.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_contact_request_sent),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 6.dp)
                        .size(24.dp)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 3.dp),
                    text = stringResource(R.string.contact_request_badge_title_sent),
                    style = Typography.textSmall,
                    color = MambaTheme.colors.background.surface2,
                    textAlign = TextAlign.Center
                )
            }
        }

        is PanelState.Hidden -> {}
        else -> {
            // The Box lets the blocking overlay stack over the Column. This is the only branch
            // that applies the caller's modifier.
            Box(
                modifier = modifier.fillMaxWidth()
            ) {
                Column {
                    // The 6dp top spacer and 16dp bottom spacer sit inside the Box, so the overlay
                    // also covers them.
                    Spacer(modifier = Modifier.height(6.dp))
                    // IntrinsicSize.Min sets the row height from its children's minimum intrinsic
                    // heights. fillMaxHeight then stretches the input field to that height, and
                    // Alignment.Bottom keeps the plus button level with the field's bottom as
                    // multi-line text makes it taller.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                    ) {
                        Spacer(modifier = Modifier.width(12.dp))
                        if (!isAnswerMessage) {
                            CircleButton(
                                modifier = Modifier
                                    .withSemanticsTag("chat_plus_btn")
                                    .align(Alignment.Bottom),
                                icon = R.drawable.ic_plus_20dp,
                                size = CircleButtonSize.S,
                                onClick = { onEvent(ChatMessagePanelEvent.OnMoreActions) },
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        // weight(1f) gives the field all width left after the spacers and the
                        // optional 12dp-plus-button block. It is disabled only in BlockedByNotice;
                        // the gift flag comes straight from viewState.
                        MessageInputField(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            hint = stringResource(R.string.chat_message_panel_edit_text_hint),
                            isGift = viewState.giftEnabled,
                            enabled = state !is PanelState.BlockedByNotice,
                            state = textFieldState,
                            options = KeyboardOptions.Default.merge(
                                KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Sentences
                                )
                            ),
                            message = answerOrEditMessageCompactMessage,
                            focusRequester = requester,
                            onFocusChanged = {
                                onEvent(ChatMessagePanelEvent.NotifyFocusChanged(it))
                            },
                            onClearClick = {
                                if (viewState.state is PanelState.AnswerMessage) {
                                    // Clearing the preview cancels a reply only in the
                                    // AnswerMessage state. Every other state, not just
                                    // EditMessage, sends CancelEditMessage.
                                    onEvent(ChatMessagePanelEvent.CancelReplyMessage)
                                } else {
                                    onEvent(ChatMessagePanelEvent.CancelEditMessage)
                                }
                            },
                            onGiftClick = { onEvent(ChatMessagePanelEvent.OnAction(ActionType.SEND_GIFT)) },
                            onSendClick = { onEvent(ChatMessagePanelEvent.OnSend) },
                            onInputFocusChanged = {
                                onEvent(ChatMessagePanelEvent.NotifyInputFocusChanged(it))
                            }
                        )
                        Spacer(Modifier.width(12.dp))
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Declared after the Column, so it is drawn on top within the Box. matchParentSize
                // lets it cover the whole input area without changing the Box's measured size, and
                // taps become OnBlockedClicked.
                if (state is PanelState.BlockedByNotice) {
                    // Overlay without indication that intercepts taps on the blocked input
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clickable(
                                interactionSource = null,
                                indication = null,
                                onClick = { onEvent(ChatMessagePanelEvent.OnBlockedClicked) }
                            )
                    )
                }
            }
        }
    }
}
