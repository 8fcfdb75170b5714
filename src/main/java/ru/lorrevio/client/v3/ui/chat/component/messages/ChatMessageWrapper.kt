/*
 * Wraps a chat message's content according to its display type. In the list, the wrapper records
 * where the bubble sits on screen, adds an optional top gap and tap, double-tap and long-press
 * handlers, and enables swipe-to-reply. Each gesture sends a ChatEvent that carries the bubble id,
 * the message and that recorded position. A popup shows the content with no extra behaviour.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.component.SwipeToReply
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

@Composable
internal fun ChatMessageWrapper(
    modifier: Modifier = Modifier,
    bubbleConfiguration: BubbleConfiguration,
    message: MessageVO,
    type: ChatMessageType,
    onEvent: (ChatEvent) -> Unit,
    onReply: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Only LIST and POPUP draw the content; any other ChatMessageType falls to the else branch and
    // the message renders nothing.
    when (type) {
        ChatMessageType.LIST -> {
            // Message position in the root, passed along with click events
            var messageX by remember { mutableFloatStateOf(0f) }
            // Click lambdas read these states when they fire, so events carry the last laid-out
            // position; before the first layout pass both are 0f.
            var messageY by remember { mutableFloatStateOf(0f) }

            // Order matters: position is captured before padding, so it is the outer top-left
            // including the 14 dp gap, and combinedClickable sits inside the padding, so that gap
            // does not take clicks.
            val messageModifier = modifier
                .onGloballyPositioned { coordinates ->
                    messageX = coordinates.positionInRoot().x
                    messageY = coordinates.positionInRoot().y
                }
                .padding(top = if (bubbleConfiguration.showTopPadding) 14.dp else 0.dp)
                .combinedClickable(interactionSource = null, indication = null, onLongClick = {
                    onEvent(
                        ChatEvent.MessageLongClick(
                            bubbleConfiguration.id,
                            message,
                            messageX,
                            messageY
                        )
                    )
                }, onDoubleClick = {
                    onEvent(
                        ChatEvent.MessageDoubleClick(
                            bubbleConfiguration.id,
                            message,
                            messageX,
                            messageY
                        )
                    )
                }, onClick = {
                    onEvent(
                        ChatEvent.MessageClick(
                            bubbleConfiguration.id,
                            message,
                            messageX,
                            messageY
                        )
                    )
                })

            // Swiping works only when couldBeReplied is set. A caller's onReply takes priority;
            // without one, a plain OnReply with just the bubble id is sent.
            SwipeToReply(
                modifier = messageModifier,
                enabled = bubbleConfiguration.couldBeReplied,
                onSwiped = { onReply?.invoke() ?: onEvent(ChatEvent.OnReply(bubbleConfiguration.id)) }
            ) {
                content()
            }
        }
        // Popup copies get no position tracking, gestures or swipe.
        ChatMessageType.POPUP -> {
            content()
        }
        else -> Unit
    }
}
