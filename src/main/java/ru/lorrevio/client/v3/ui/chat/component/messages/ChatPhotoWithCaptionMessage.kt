/*
 * Draws a photo message with a caption as two stacked bubbles inside ChatMessageWrapper: the image
 * bubble on top, then a text bubble holding the caption. All user actions go out through the
 * single onEvent callback, and the wrapper also gets a reply callback built here. The two bubbles
 * split the message status between them: the caption bubble shows the full status, while the image
 * bubble gets a copy with time, status and reactions cleared so those appear only once.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.material3.Text
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.toAnnotatedString
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.BaseTextMessageBubble
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageBubbleImage

@Composable
fun ChatPhotoWithCaptionMessage(
    modifier: Modifier = Modifier,
    message: MessageVO.PhotoWithCaptionMessage,
    type: ChatMessageType,
    onEvent: (ChatEvent) -> Unit
) {

    // A reply points at the first image only; with an empty image list photoId is null and the
    // reply carries just the message id.
    val onReplyClick = {
        val image = message.images.firstOrNull()
        onEvent.invoke(
            ChatEvent.OnReply(
                messageId = message.bubbleConfiguration.id,
                photoId = image?.id
            )
        )
    }

    ChatMessageWrapper(
        modifier = modifier,
        bubbleConfiguration = message.bubbleConfiguration,
        message = message,
        type = type,
        onEvent = onEvent,
        onReply = onReplyClick
    ) {
        Column {
            Box(Modifier.fillMaxWidth()) {
                // The image is pushed to the end edge for the user's own messages and to the start
                // edge otherwise, inside a full-width Box. Its status copy has time, status and
                // reactions removed because the caption bubble below already shows them. The tip
                // is always off, since the tail belongs to the caption bubble.
                MessageBubbleImage(
                    modifier = Modifier.align(if (message.bubbleConfiguration.isMy) Alignment.CenterEnd else Alignment.CenterStart),
                    isOutgoing = message.bubbleConfiguration.isMy,
                    hasTip = false,
                    images = message.images,
                    isHidden = message.isHidden,
                    status = message.bubbleConfiguration.status.copy(time = null, status = null, reactions = emptyList()),
                    onImageClick = { index ->
                        if (!message.isHidden) {
                            // A visible image opens the photo viewer at the tapped index, for
                            // example position 1 for the second image. A hidden message sends
                            // OnRestrictedPhotosClick instead and passes no position.
                            onEvent.invoke(
                                ChatEvent.OnOpenPhotos(
                                    messageId = message.bubbleConfiguration.id,
                                    position = index
                                )
                            )
                        } else onEvent.invoke(ChatEvent.OnRestrictedPhotosClick(message.bubbleConfiguration.id))
                    },
                    onEvent = onEvent
                )
            }
            val linkStyle = SpanStyle(MambaTheme.colors.accent.primary)
            val context = LocalContext.current
            // The annotated caption is cached and rebuilt only when message.text changes. Link
            // taps inside it are sent out as OnMessageLinkClick.
            val caption = remember(message.text) {
                message.text.toAnnotatedString(
                    true,
                    linkStyle = linkStyle,
                    onClick = { onEvent.invoke(ChatEvent.OnMessageLinkClick(it)) }
                )
            }
            // message is null because the caption is drawn through content. The tail shows only
            // when showTip is set and the type is LIST, so other list types draw no tail.
            BaseTextMessageBubble(
                message = null,
                chatMessageType = type,
                isMy = message.bubbleConfiguration.isMy,
                status = message.bubbleConfiguration.status,
                hasTail = message.bubbleConfiguration.showTip && type == ChatMessageType.LIST,
                content = {
                    Text(
                        text = caption,
                        color = MambaTheme.colors.text.primary,
                        style = Typography.bodySmall
                    )
                }, onEvent = onEvent
            )
        }
    }
}
