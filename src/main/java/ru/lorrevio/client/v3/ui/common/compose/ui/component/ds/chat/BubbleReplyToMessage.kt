/*
 * Renders the quoted message shown above a reply as a clickable surface of fixed 52 dp height. A
 * click is reported as a ChatEvent carrying the quoted message id. The shape uses TipPosition
 * CENTER_END for the user's own quoted message and CENTER_START otherwise, and the color also
 * follows ownership. ReplyContent places a compact preview inside with a 12 dp spacer on that same
 * side.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun BubbleReplyToMessage(
    modifier: Modifier = Modifier,
    reply: ReplyMessage,
    onEvent: (ChatEvent) -> Unit
) {
    val shape = MessageBubbleShape(if (reply.isMy) TipPosition.CENTER_END else TipPosition.CENTER_START, 14.dp)
    val color = when {
        reply.isMy -> MambaTheme.colors.pearl.default
        else -> MambaTheme.colors.background.surface3
    }
    Surface(modifier = modifier.height(52.dp), onClick = {
        onReplyQuoteClick(onEvent, reply)
    }, shape = shape, color = color) {
        ReplyContent(reply)
    }
}

/**
 * Only the quoted message id goes into the event; no other field of the reply travels with it.
 */
private fun onReplyQuoteClick(onEvent: (ChatEvent) -> Unit, reply: ReplyMessage) {
    onEvent(
        ChatEvent.OnReplyQuoteClick(
            messageId = reply.messageId
        )
    )
}

@Composable
private fun ReplyContent(reply: ReplyMessage) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The spacer comes before the preview for others' messages and after it for the user's
        // own, which is the same side passed to the shape above.
        if (!reply.isMy) {
            Spacer(modifier = Modifier.width(12.dp))
        }
        BaseCompactMessage(
            modifier = Modifier.padding(8.dp),
            compactMessage = reply.compactMessage
        )
        if (reply.isMy) {
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
