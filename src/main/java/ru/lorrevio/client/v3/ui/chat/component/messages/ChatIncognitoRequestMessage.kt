/*
 * Renders a chat message with text and, optionally, two buttons that answer a request for
 * incognito access. ChatIncognitoRequestMessage puts the message in the shared ChatMessageWrapper.
 * IncognitoRequestBubble draws it as a tinted text bubble, and IncognitoRequestContent fills that
 * bubble. No state is kept here: each button press leaves through onEvent as
 * ChatEvent.ChangeIncognitoAccess, true for accept and false for decline.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.BaseTextMessageBubble

@Composable
fun ChatIncognitoRequestMessage(
    modifier: Modifier = Modifier,
    item: MessageVO.IncognitoRequestMessage,
    chatMessageType: ChatMessageType,
    onEvent: (ChatEvent) -> Unit
) {
    // The same bubbleConfiguration and message type go both to the wrapper and to the inner
    // bubble, so the wrapper's framing and the bubble's side and tail come from one source.
    ChatMessageWrapper(
        modifier = modifier,
        bubbleConfiguration = item.bubbleConfiguration,
        item,
        type = chatMessageType,
        onEvent = onEvent
    ) {
        IncognitoRequestBubble(message = item, type = chatMessageType, onEvent = onEvent)
    }
}

@Composable
private fun IncognitoRequestBubble(
    message: MessageVO.IncognitoRequestMessage,
    type: ChatMessageType,
    onEvent: (ChatEvent) -> Unit
) {
    // Side, tail and delivery status all come from bubbleConfiguration, with showTip mapped to
    // hasTail. The purple soft colour is fixed, so every incognito request looks the same whoever
    // sent it.
    BaseTextMessageBubble(
        isMy = message.bubbleConfiguration.isMy,
        hasTail = message.bubbleConfiguration.showTip,
        status = message.bubbleConfiguration.status,
        color = MambaTheme.colors.purpur.soft,
        chatMessageType = type,
        onEvent = onEvent,
        content = {
            IncognitoRequestContent(message = message, onEvent = onEvent)
        }
    )
}

@Composable
private fun IncognitoRequestContent(
    message: MessageVO.IncognitoRequestMessage,
    onEvent: (ChatEvent) -> Unit
) {
    Column {
        Text(
            text = message.text,
            color = MambaTheme.colors.text.primary,
            style = Typography.bodySmall
        )
        // When showButtons is false, only the text is drawn and this message can send no event.
        // The 8dp spacer sits inside the branch, so no extra gap is left under the text.
        if (message.showButtons) {
            Spacer(modifier = Modifier.height(8.dp))
            // Both buttons fill the bubble's width at SMALL size, and the 4dp spacer between them
            // keeps them visually paired.
            primaryAccentButton(
                text = stringResource(id = R.string.chat_message_frame_button_favourite_accept),
                modifier = Modifier.fillMaxWidth(),
                size = ComponentSize.SMALL,
                onClick = { acceptIncognitoAccess(onEvent) },
            )
            Spacer(modifier = Modifier.height(4.dp))
            SecondaryButton(
                text = stringResource(id = R.string.chat_message_frame_button_favourite_decline),
                modifier = Modifier.fillMaxWidth(),
                size = ComponentSize.SMALL,
                onClick = { declineIncognitoAccess(onEvent) }
            )
        }
    }
}

/**
 * Accept and decline differ only in the Boolean passed, so whoever handles ChangeIncognitoAccess
 * decides what each answer does.
 */
private fun acceptIncognitoAccess(onEvent: (ChatEvent) -> Unit) {
    onEvent(ChatEvent.ChangeIncognitoAccess(true))
}

private fun declineIncognitoAccess(onEvent: (ChatEvent) -> Unit) {
    onEvent(ChatEvent.ChangeIncognitoAccess(false))
}
