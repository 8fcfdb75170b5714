/*
 * Previews swipe-to-reply by wrapping a default text bubble, shown in the LIST message type,
 * inside an enabled SwipeToReply. Both the swipe callback and the bubble's event handler have
 * empty bodies.
 */
package ru.lorrevio.client.v3.ui.chat.component

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatTextMessage
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

private fun ignoreSwipeChatEvent(@Suppress("UNUSED_PARAMETER") it: ChatEvent) {}

/**
 * It is called when a swipe completes and does nothing, so the preview shows only the gesture
 * itself.
 */
private fun ignoreReply() {}

@Composable
private fun textBubblePreviewContent() {
    val bubble = MessageVO.TextBubble(
        text = "some message",
        bubbleConfiguration = BubbleConfiguration.createDefault()
    )
    val chatMessageType = ChatMessageType.LIST
    ChatTextMessage(
        bubble = bubble,
        type = chatMessageType,
        onEvent = ::ignoreSwipeChatEvent
    )
}

@Composable
private fun swipeToReplyPreviewContent() {
    SwipeToReply(
        enabled = true,
        onSwiped = ::ignoreReply
    ) {
        // The content is the same bubble preview defined above, reused as the swipeable child.
        textBubblePreviewContent()
    }
}
