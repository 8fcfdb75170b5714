/*
 * Defines two Compose preview lambdas for the chat screen, each drawing inside a full-size Box on
 * the theme's primary background. The first shows the empty-chat stub with a drawable and a
 * resolved string resource. The second builds a fixed list of MessageVO samples and passes it to
 * ChatMessagesList, wrapped in ListState.Data. The lambdas share no state and load nothing, so
 * they render the same way on every preview pass.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem
import ru.lorrevio.client.v3.ui.chat.component.ChatMessagesList
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.CompactMessage
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageImage
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageReactionVO
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageStatus
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageStatusConfiguration
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.ReplyMessage

/**
 * Preview content: empty chat stub.
 */
internal val emptyChatPreviewContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MambaTheme.colors.background.primary),
    ) {
        // The arguments are positional: the image, the stub text, a flag set to true and a no-op
        // lambda, so whatever callback that lambda stands for does nothing in the preview.
        ChatEmptyScreen(
            R.drawable.img_empty_chat,
            stringResource(R.string.chat_empty_stub_message),
            true,
            {},
        )
    }
}

/**
 * Preview content: chat with sample messages of different kinds.
 */
internal val chatMessagesPreviewContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MambaTheme.colors.background.primary),
    ) {
        // Only the width is filled here, because the surrounding Box already supplies the full
        // size and the background colour.
        val listModifier = Modifier.fillMaxWidth()
        // All samples share one reaction type, so every ReactionItem below is built as a SYMBOL
        // reaction.
        val reactionType = Reaction.ReactionType.SYMBOL
        // The samples cover plain text, a text reply quoting a CompactMessage, a photo, a sticker,
        // and a text bubble with two reactions. In each BubbleConfiguration, the two leading ids,
        // the uuid suffix and the MessageStatusConfiguration id carry the same number (1, 2, 5, 7,
        // 8), which keeps the entries distinct. Only the first sample passes MessageStatus.Read,
        // and the rest pass a null status.
        val messages = listOf(
            MessageVO.TextBubble(
                "\u041f\u0440\u0438\u0432\u0435\u0442! \u041a\u0430\u043a \u0434\u0435\u043b\u0430?",
                bubbleConfiguration = BubbleConfiguration(
                    1L, 1L, "uuid-1",
                    MessageStatusConfiguration(1L, "10:30", MessageStatus.Read, true, emptyList(), false),
                    true, false, true, true, true,
                ),
            ),
            MessageVO.TextBubble(
                "\u041e\u0442\u043b\u0438\u0447\u043d\u043e! \u0421\u043f\u0430\u0441\u0438\u0431\u043e \u0437\u0430 \u043f\u043e\u0434\u0430\u0440\u043e\u043a \u0432\u0447\u0435\u0440\u0430!",
                reply = ReplyMessage(
                    0L,
                    CompactMessage(
                        null,
                        "\u0412\u044b",
                        "\u0421 \u0434\u043d\u0435\u043c \u0440\u043e\u0436\u0434\u0435\u043d\u0438\u044f!",
                    ),
                    true,
                ),
                bubbleConfiguration = BubbleConfiguration(
                    2L, 2L, "uuid-2",
                    MessageStatusConfiguration(
                        2L, "10:32", null, false,
                        listOf(MessageReactionVO(1, 123L, ReactionItem(1, "\u2764\ufe0f", reactionType), null, true, true)),
                        false,
                    ),
                    false, false, true, true, true,
                ),
            ),
            MessageVO.PhotoMessage(
                listOf(MessageImage(2L, "https://example.com/photo2.jpg")),
                true,
                true,
                BubbleConfiguration(
                    5L, 5L, "uuid-5",
                    MessageStatusConfiguration(
                        5L, "10:45", null, false,
                        listOf(MessageReactionVO(2, 456L, ReactionItem(2, "\ud83d\ude0d", reactionType), null, false, true)),
                        false,
                    ),
                    false, false, true, true, true,
                ),
            ),
            MessageVO.StickerMessage(
                R.drawable.sticker_01,
                BubbleConfiguration(
                    7L, 7L, "uuid-7",
                    MessageStatusConfiguration(7L, "11:00", null, false, emptyList(), false),
                    false, false, true, true, true,
                ),
            ),
            MessageVO.TextBubble(
                "\u042d\u0442\u043e \u0430\u0432\u0442\u043e\u043c\u0430\u0442\u0438\u0447\u0435\u0441\u043a\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u043e\u0442 \u0431\u043e\u0442\u0430",
                bubbleConfiguration = BubbleConfiguration(
                    8L, 8L, "uuid-8",
                    MessageStatusConfiguration(
                        8L, "11:15", null, false,
                        listOf(
                            MessageReactionVO(3, 789L, ReactionItem(3, "\ud83d\udc4d", reactionType), null, true, true),
                            MessageReactionVO(4, 101112L, ReactionItem(4, "\ud83d\udd25", reactionType), null, false, false),
                        ),
                        true,
                    ),
                    false, true, true, true, true,
                ),
            ),
        )
        // ListState.Data gets canLoadMore and noticeActivated both set to false, a default
        // ChatDetails and no highlighted position, so the list shows exactly these five messages
        // with none of them marked. rememberLazyListState keeps the scroll position across
        // recompositions, and the trailing lambda is a no-op.
        ChatMessagesList(
            listModifier,
            ListState.Data(messages, false, false, ChatDetails(), null),
            rememberLazyListState(),
            {},
        )
    }
}
