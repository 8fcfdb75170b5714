/*
 * Picks the composable that draws one chat entry by checking which MessageVO subtype it is. The
 * message, its display type, the caller's modifier and the event callback all come in through
 * ChatMessage and are handed to the matching renderer in the messages package. Each renderer then
 * reports user actions back through the same onEvent callback, so the caller handles clicks from
 * every kind of message in one place. No state is kept here, and each call draws at most one
 * renderer.
 */
package ru.lorrevio.client.v3.ui.chat.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatAutoDeleteTimer
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatContactRequest
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatDateDelimiter
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatGiftMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatIncognitoRequestMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatMatchMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatPhotoMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatPhotoWithCaptionMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatRateSupportMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatSpecialMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatStickerMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatSuperLikeMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatTextMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatVipEndPresentMessage
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatVipGiftMessage
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

/**
 * Renders a single message by delegating to one renderer. The modifier defaults to a plain
 * Modifier and is passed through unchanged, so any size or padding the caller sets applies to
 * whichever renderer is chosen. The chatMessageType is ignored for date delimiters, matches,
 * contact requests and auto-delete timers, so changing it has no effect on those four kinds. Every
 * branch receives onEvent.
 */
@Composable
internal fun ChatMessage(
    modifier: Modifier = Modifier,
    message: MessageVO,
    chatMessageType: ChatMessageType,
    onEvent: (ChatEvent) -> Unit
) {
    // Branches are tested top to bottom and the first matching "is" check wins. Because the when
    // is used as a statement with no else branch, a MessageVO that fits none of these checks
    // produces no UI at all. Renderers take the message under different parameter names (bubble,
    // item or message) and the type under type or chatMessageType, so a new branch must match the
    // target's own signature.
    when (message) {
        is MessageVO.TextBubble -> ChatTextMessage(
            modifier = modifier,
            bubble = message,
            type = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.DateDelimiter -> ChatDateDelimiter(
            modifier = modifier,
            item = message,
            onEvent = onEvent
        )

        is MessageVO.GiftMessage -> ChatGiftMessage(
            modifier = modifier,
            item = message,
            chatMessageType = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.PhotoMessage -> ChatPhotoMessage(
            modifier = modifier,
            message = message,
            type = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.PhotoWithCaptionMessage -> ChatPhotoWithCaptionMessage(
            modifier = modifier,
            message = message,
            type = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.StickerMessage -> ChatStickerMessage(
            modifier = modifier,
            item = message,
            chatMessageType = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.SuperLikeMessage -> ChatSuperLikeMessage(
            modifier = modifier,
            message = message,
            type = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.SpecialBubble -> ChatSpecialMessage(
            modifier = modifier,
            item = message,
            chatMessageType = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.Match -> ChatMatchMessage(
            item = message,
            modifier = modifier,
            onEvent = onEvent
        )

        is MessageVO.IncognitoRequestMessage -> ChatIncognitoRequestMessage(
            modifier = modifier,
            item = message,
            chatMessageType = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.RateSupportMessage -> ChatRateSupportMessage(
            modifier = modifier,
            message = message,
            type = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.VipEndPresent -> ChatVipEndPresentMessage(
            modifier = modifier,
            item = message,
            chatMessageType = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.VipGiftMessage -> ChatVipGiftMessage(
            modifier = modifier,
            item = message,
            chatMessageType = chatMessageType,
            onEvent = onEvent
        )

        is MessageVO.ContactRequest -> ChatContactRequest(
            modifier = modifier,
            item = message,
            onEvent = onEvent
        )

        is MessageVO.AutoDeleteTimer -> ChatAutoDeleteTimer(
            modifier = modifier,
            item = message,
            onEvent = onEvent
        )
    }
}
