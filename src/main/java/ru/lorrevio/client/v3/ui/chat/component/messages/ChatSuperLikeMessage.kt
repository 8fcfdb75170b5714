/*
 * Renders a super-like chat message. ChatSuperLikeMessage hands the message to ChatMessageWrapper,
 * whose content is SuperLikeContent. That content draws a fixed-size icon bubble with a status row
 * under it, both pushed to the sender's side.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.BaseMessageBubble
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageStatusRow

val defaultSpacing = 12.dp

@Composable
fun ChatSuperLikeMessage(
    modifier: Modifier = Modifier,
    message: MessageVO.SuperLikeMessage,
    type: ChatMessageType,
    onEvent: (ChatEvent) -> Unit
) {

    val isMyMessage = message.bubbleConfiguration.isMy
    val showTip = message.bubbleConfiguration.showTip

    ChatMessageWrapper(
        modifier = modifier,
        bubbleConfiguration = message.bubbleConfiguration,
        message = message,
        type = type,
        onEvent = onEvent
    ) {
        SuperLikeContent(
            message = message,
            isMyMessage = isMyMessage,
            showTip = showTip,
            onEvent = onEvent
        )
    }

}

@Composable
private fun SuperLikeContent(
    message: MessageVO.SuperLikeMessage,
    isMyMessage: Boolean,
    showTip: Boolean,
    onEvent: (ChatEvent) -> Unit
) {
    // The outer column fills the width so the inner column can be aligned to the end edge for own
    // messages and the start edge otherwise; without it, alignment has no room to act.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .align(if (message.bubbleConfiguration.isMy) Alignment.End else Alignment.Start)
        ) {
            // The bubble is fixed at 220 by 150 dp whatever its content, and its outgoing and tip
            // flags come from the same configuration as the alignment.
            BaseMessageBubble(
                modifier = Modifier.size(220.dp, 150.dp),
                isOutgoing = isMyMessage,
                hasTip = showTip,
                content = { ComposableSingletonsChatSuperLikeMessageKt.iconLambda() }
            )
            Spacer(Modifier.height(8.dp))
            // Aligned End within the inner column, the status row sits 8 dp under the bubble at
            // its end edge for incoming and outgoing messages alike.
            MessageStatusRow(
                modifier = Modifier.align(Alignment.End),
                config = message.bubbleConfiguration.status,
                onEvent = onEvent
            )
        }
    }
}
