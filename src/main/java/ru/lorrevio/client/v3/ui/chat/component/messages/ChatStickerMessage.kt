/*
 * Shows a sticker message in one of two contexts chosen by the message type. In the list it goes
 * through the shared message wrapper; in a popup the sticker content is drawn bare with the
 * caller's modifier; any other type draws nothing. The content is a 180dp sticker image pushed to
 * the end or start edge with a 24dp inset, followed by a status row aligned under it.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageStatusRow

@Composable
fun ChatStickerMessage(
    modifier: Modifier = Modifier,
    item: MessageVO.StickerMessage,
    chatMessageType: ChatMessageType,
    onEvent: (ChatEvent) -> Unit
) {
    when(chatMessageType) {
        ChatMessageType.LIST -> {
            ChatMessageWrapper(
                modifier = modifier,
                bubbleConfiguration = item.bubbleConfiguration,
                message = item,
                type = chatMessageType,
                onEvent = onEvent
            ) {
                // A fresh Modifier is passed because the caller's modifier was already given to
                // the wrapper and would otherwise apply twice.
                StickerContent(Modifier, item, onEvent)
            }
        }
        ChatMessageType.POPUP -> {
            StickerContent(modifier, item, onEvent)
        }
        else -> {}
    }

}

@Composable
private fun StickerContent(modifier: Modifier, message: MessageVO.StickerMessage, onEvent: (ChatEvent) -> Unit) {
    // Full width lets the inner column's alignment push the sticker to either edge.
    Column(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = if (message.bubbleConfiguration.isMy) {
                Modifier
                    .align(Alignment.End)
                    .padding(end = 24.dp)
            } else Modifier
                .align(Alignment.Start)
                .padding(start = 24.dp)
        ) {
            Image(
                painter = painterResource(id = message.stickerRes),
                contentDescription = null,
                modifier = Modifier.size(180.dp)
            )

            // The status row is end-aligned within the inner column, so it sits under the
            // sticker's right edge on both sides.
            MessageStatusRow(
                modifier = Modifier
                    .align(Alignment.End),
                config = message.bubbleConfiguration.status,
                onEvent = onEvent
            )
        }
    }
}
