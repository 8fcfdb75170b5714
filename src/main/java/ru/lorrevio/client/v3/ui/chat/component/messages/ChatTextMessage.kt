/*
 * Renders a plain text chat message. ChatTextMessage builds a link style from the theme color and
 * passes the bubble to ChatMessageWrapper, whose content is TextBubbleContent. That content hands
 * the reply, ownership, tail and status to BaseTextMessageBubble. It fills that bubble's content
 * slot with TextBubbleText, which turns the text into an annotated string whose link clicks reach
 * onEvent as OnMessageLinkClick.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow

import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.toAnnotatedString
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.BaseTextMessageBubble

@Composable
fun ChatTextMessage(
    modifier: Modifier = Modifier,
    bubble: MessageVO.TextBubble,
    type: ChatMessageType,
    onEvent: (ChatEvent) -> Unit
) {
    // A new style is created on each recomposition and later serves as a remember key. SpanStyle
    // compares by value, so an equal style keeps the cached string and a changed theme color
    // rebuilds it.
    val linkSpanStyle = SpanStyle(
        color = MambaTheme.colors.mamba.colorDefault
    )
    val context = LocalContext.current



    ChatMessageWrapper(
        modifier = modifier,
        bubbleConfiguration = bubble.bubbleConfiguration,
        message = bubble,
        type = type,
        onEvent = onEvent
    ) {
        TextBubbleContent(
            bubble = bubble,
            type = type,
            onEvent = onEvent,
            linkSpanStyle = linkSpanStyle
        )
    }

}

@Composable
private fun TextBubbleContent(
    bubble: MessageVO.TextBubble,
    type: ChatMessageType,
    onEvent: (ChatEvent) -> Unit,
    linkSpanStyle: SpanStyle
) {
    val isMyMessage = bubble.bubbleConfiguration.isMy
    val status = bubble.bubbleConfiguration.status
    val showTip = bubble.bubbleConfiguration.showTip

    // The bubble's reply, not its text, goes in as message, and showTip is passed under the name
    // hasTail.
    BaseTextMessageBubble(
        message = bubble.reply,
        isMy = isMyMessage,
        hasTail = showTip,
        status = status,
        chatMessageType = type,
        onEvent = onEvent,
        content = {
            TextBubbleText(
                bubble = bubble,
                linkSpanStyle = linkSpanStyle,
                onEvent = onEvent
            )
        }
    )
}

@Composable
private fun TextBubbleText(
    bubble: MessageVO.TextBubble,
    linkSpanStyle: SpanStyle,
    onEvent: (ChatEvent) -> Unit
) {
    val text = bubble.text
    val isBot = bubble.bubbleConfiguration.isBot

    // Keyed on text, bot flag, link style and click handler, so the annotated string is rebuilt
    // only when one of them changes, not on every recomposition.
    val annotatedText = remember(text, isBot, linkSpanStyle, onEvent) {
        // Each link click in the built string is reported with its url as
        // ChatEvent.OnMessageLinkClick.
        text.toAnnotatedString(
            isBot = isBot,
            linkStyle = linkSpanStyle,
            onClick = { url ->
                onEvent(ChatEvent.OnMessageLinkClick(url))
            }
        )
    }

    // With useTextOverflow set, text longer than 15 lines is cut at the fifteenth line and ends in
    // an ellipsis; otherwise Text has no line limit and shows the whole message.
    if (bubble.useTextOverflow) {
        Text(
            text = annotatedText,
            color = MambaTheme.colors.text.primary,
            style = Typography.bodySmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 15
        )
    } else {
        Text(
            text = annotatedText,
            color = MambaTheme.colors.text.primary,
            style = Typography.bodySmall,
        )
    }
}
