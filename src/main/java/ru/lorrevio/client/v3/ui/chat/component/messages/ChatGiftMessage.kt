/*
 * Renders a gift chat message: a large gift image, an optional text caption and, when flagged, a
 * tappable gift-back link. ChatGiftMessage decides once whether a caption exists and passes that
 * flag with the item to GiftMessageContent, inside the shared message wrapper. The same flag
 * decides the layout. With no caption, a status row is drawn under the image. Otherwise the
 * caption is drawn through ChatTextMessage with the gift's bubble configuration. All user taps
 * leave through the single onEvent callback.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageStatusRow
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
internal fun ChatGiftMessage(
    modifier: Modifier = Modifier,
    item: MessageVO.GiftMessage,
    chatMessageType: ChatMessageType,
    onEvent: (ChatEvent) -> Unit
) {
    // Null and empty captions count alike as no caption. For example, a giftText of "" gives
    // hasText = false, so the image alone carries the status row.
    val hasText = !item.giftText.isNullOrEmpty()

    // The wrapper gets the full item and its bubble configuration, and the gift-specific layout is
    // passed in as its content slot.
    ChatMessageWrapper(
        modifier = modifier,
        bubbleConfiguration = item.bubbleConfiguration,
        message = item,
        type = chatMessageType,
        onEvent = onEvent
    ) {
        GiftMessageContent(item, hasText, chatMessageType, onEvent, modifier)
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun GiftMessageContent(
    message: MessageVO.GiftMessage,
    hasText: Boolean,
    type: ChatMessageType,
    onEvent: (ChatEvent) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Own messages (isMy) hug the end edge and others hug the start edge, each inset by 12dp,
        // so the image sits on the sender's side of the full-width column.
        Column(
            modifier = with(message.bubbleConfiguration) {
                if (isMy) {
                    Modifier
                        .align(Alignment.End)
                        .padding(end = 12.dp)
                } else {
                    Modifier
                        .align(Alignment.Start)
                        .padding(start = 12.dp)
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image is a 180dp square, cropped to fill. The request keeps memory caching on,
            // caches all disk variants and logs load failures under the chat service type.
            GlideImage(
                model = message.giftImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .withSemanticsTag("gift_message_icon")
                    .size(180.dp),
                contentScale = ContentScale.Crop,
                requestBuilderTransform = {
                    it.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .logUploadErrors(serviceType = UserServiceType.CHAT)
                }
            )

            // Without a caption, the status row goes right below the image, aligned to the end.
            // With a caption, this block is skipped and the caption bubble further down is
            // rendered instead.
            if (!hasText) {
                val statuses = with(message) {
                    bubbleConfiguration.status
                }
                MessageStatusRow(
                    modifier = Modifier.align(Alignment.End),
                    config = statuses,
                    onEvent = onEvent
                )
            }

            // The gift-back link is drawn only when isGiftedBack is set. Tapping its label sends
            // OnSendGiftBackClicked through onEvent.
            if (message.isGiftedBack) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // Inside a Row this spacer has no width; it only makes the row at least 10dp
                    // tall.
                    Spacer(modifier = Modifier.height(10.dp))
                    Icon(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(16.dp),
                        painter = painterResource(R.drawable.ic_gift),
                        contentDescription = null,
                        tint = MambaTheme.colors.accent.primary
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Passing null for both the interaction source and the indication makes the
                    // label clickable with no ripple or press feedback.
                    Text(
                        modifier = Modifier.clickable(
                            interactionSource = null,
                            indication = null
                        ) {
                            onEvent(ChatEvent.OnSendGiftBackClicked)
                        },
                        text = stringResource(R.string.chat_message_frame_gift_back),
                        color = MambaTheme.colors.accent.primary,
                        style = Typography.textSmall
                    )
                }
            }
        }
        if (hasText) {
            // The orEmpty call only satisfies the nullable type, since hasText already ensures a
            // non-empty string. Reusing the gift's bubble configuration keeps the caption on the
            // same side and gives it the same status data.
            val bubble = MessageVO.TextBubble(
                text = message.giftText.orEmpty(),
                bubbleConfiguration = message.bubbleConfiguration
            )
            // The caption forwards its events, such as status row taps, to the same handler as
            // the gift.
            ChatTextMessage(bubble = bubble, type = type) { onEvent(it) }
        }
    }
}
