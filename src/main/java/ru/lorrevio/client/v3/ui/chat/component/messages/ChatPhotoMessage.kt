/*
 * Draws a photo message by handing gestures and swipe-to-reply to ChatMessageWrapper and placing
 * an image bubble inside it. Own messages align to the end and others to the start. Tapping an
 * image either opens the photos at the tapped position or reports a restricted click when the
 * message is hidden. Neither happens unless the message is clickable.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageBubbleImage

@Composable
internal fun ChatPhotoMessage(
    modifier: Modifier = Modifier,
    message: MessageVO.PhotoMessage,
    type: ChatMessageType,
    onEvent: (ChatEvent) -> Unit,
) {
    // The onReply override makes a swipe reply also name the first image's id; with an empty image
    // list that id is null.
    ChatMessageWrapper(
        modifier = modifier,
        bubbleConfiguration = message.bubbleConfiguration,
        message = message,
        type = type,
        onEvent = onEvent,
        onReply = { onEvent(ChatEvent.OnReply(message.bubbleConfiguration.id, message.images.firstOrNull()?.id)) },
        content = {
            Box(Modifier.fillMaxWidth()) {
                // This shadows the outer modifier, which has already been used by the wrapper.
                val modifier = if (message.bubbleConfiguration.isMy) {
                    Modifier.align(Alignment.CenterEnd)
                } else {
                    Modifier.align(Alignment.CenterStart)
                }.run {
                    // In LIST mode the wrapper already adds 14 dp when showTopPadding is set, so
                    // the two gaps add up there; in POPUP only this one applies.
                    if (message.bubbleConfiguration.showTopPadding) padding(top = 14.dp) else this
                }
                MessageBubbleImage(
                    modifier = modifier,
                    isOutgoing = message.bubbleConfiguration.isMy,
                    hasTip = message.bubbleConfiguration.showTip && type == ChatMessageType.LIST,
                    images = message.images,
                    isHidden = message.isHidden,
                    onImageClick = { position ->
                        if (message.clickable) {
                            // Hidden photos are never opened; the tap becomes
                            // OnRestrictedPhotosClick, which carries no position.
                            if (!message.isHidden) {
                                onEvent(ChatEvent.OnOpenPhotos(message.bubbleConfiguration.id, position))
                            } else {
                                onEvent(ChatEvent.OnRestrictedPhotosClick(message.bubbleConfiguration.id))
                            }
                        }
                    },
                    onEvent = onEvent,
                    status = message.bubbleConfiguration.status,
                )
            }
        },
    )
}
