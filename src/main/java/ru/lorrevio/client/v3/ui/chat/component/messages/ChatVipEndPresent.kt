/*
 * Renders a chat message about a VIP present that has ended. The message is framed by
 * ChatMessageWrapper. Inside, a text bubble with the surface2 color shows the item's text above a
 * full-width button. A click on the button sends ChatEvent.OnOpenVipPresent through the same
 * onEvent callback that the wrapper and the bubble also receive.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.BaseTextMessageBubble

@Composable
internal fun ChatVipEndPresentMessage(
    modifier: Modifier = Modifier,
    item: MessageVO.VipEndPresent,
    chatMessageType: ChatMessageType,
    onEvent: (event: ChatEvent) -> Unit,
) {
    ChatMessageWrapper(
        modifier = modifier,
        bubbleConfiguration = item.bubbleConfiguration,
        message = item,
        type = chatMessageType,
        onEvent = onEvent
    ) {
        // Both values come from the item's bubble configuration and are passed through unchanged,
        // so the bubble's side and status follow the message model.
        val isMy = item.bubbleConfiguration.isMy
        val status = item.bubbleConfiguration.status
        BaseTextMessageBubble(
            isMy = isMy,
            hasTail = item.bubbleConfiguration.showTip,
            status = status,
            color = MambaTheme.colors.background.surface2,
            chatMessageType = chatMessageType,
            onEvent = onEvent
        ) {
            Column {
                Text(
                    text = item.text,
                    color = MambaTheme.colors.text.primary,
                    style = Typography.bodySmall
                )
                // An 8dp gap keeps the button from touching the text above it.
                Spacer(modifier = Modifier.size(8.dp))
                // The button uses the small size with its label taken from the vip_photo_back
                // string resource, and its click is delegated to openVipPresent.
                primaryAccentButton(
                    onClick = { openVipPresent(onEvent) },
                    modifier = Modifier
                        .fillMaxWidth(),
                    size = ComponentSize.SMALL,
                    text = stringResource(id = R.string.vip_photo_back)
                )
            }
        }
    }
}

/**
 * Wraps the callback so every click is tagged with the fixed MESSENGER_VIPHASBEENREGIFTED_VIP
 * caller value; whoever supplies onEvent decides what the event does.
 */
private fun openVipPresent(onEvent: (event: ChatEvent) -> Unit) {
    onEvent(ChatEvent.OnOpenVipPresent(SalesCaller.MESSENGER_VIPHASBEENREGIFTED_VIP))
}
