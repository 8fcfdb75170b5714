/*
 * Draws a support-rating prompt as one bubble with a soft splash background: the message text,
 * then three full-width small buttons. Each button sends OnSupportRate with a fixed score: 3 for
 * good, 2 for normal and 1 for bad. The bubble sits inside ChatMessageWrapper, which gets no reply
 * callback here. The score is the only data that leaves this message, so reordering buttons or
 * editing their literals changes what is reported.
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
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.BaseTextMessageBubble

@Composable
fun ChatRateSupportMessage(
    modifier: Modifier = Modifier,
    message: MessageVO.RateSupportMessage,
    type: ChatMessageType,
    onEvent: (ChatEvent) -> Unit
) {
    ChatMessageWrapper(
        modifier = modifier,
        bubbleConfiguration = message.bubbleConfiguration,
        message = message,
        type = type,
        onEvent = onEvent
    ) {
        // The tail follows showTip alone, whatever the message type is.
        BaseTextMessageBubble(
            isMy = message.bubbleConfiguration.isMy,
            hasTail = message.bubbleConfiguration.showTip,
            chatMessageType = type,
            status = message.bubbleConfiguration.status,
            color = MambaTheme.colors.splash.soft,
            content = {
                Column {
                    Text(
                        text = message.text,
                        color = MambaTheme.colors.text.primary,
                        style = Typography.bodySmall
                    )
                    // The gap is 8dp between the text and the first button, and 12dp between the
                    // buttons.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The good button sends the top score, 3.
                    PrimaryAccentButton(
                        modifier = Modifier.fillMaxWidth(),
                        size = ComponentSize.SMALL,
                        text = stringResource(id = R.string.button_rate_good),
                        onClick = {
                            onEvent.invoke(ChatEvent.OnSupportRate(3))
                        }
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The normal button sends the middle score, 2.
                    PrimaryAccentButton(
                        modifier = Modifier.fillMaxWidth(),
                        size = ComponentSize.SMALL,
                        text = stringResource(id = R.string.button_rate_norm),
                        onClick = {
                            onEvent.invoke(ChatEvent.OnSupportRate(2))
                        }
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The bad button sends the lowest score, 1.
                    PrimaryAccentButton(
                        modifier = Modifier.fillMaxWidth(),
                        size = ComponentSize.SMALL,
                        text = stringResource(id = R.string.button_rate_bad),
                        onClick = {
                            onEvent.invoke(ChatEvent.OnSupportRate(1))
                        }
                    )
                }
            },
            onEvent = onEvent
        )
    }
}
