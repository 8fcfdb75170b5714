/*
 * Builds sample content for previewing the chat message list. It stacks a full-width themed column
 * around a list state holding two bubbles and renders it with a lazy-list scroll state. Events
 * from the list go to a handler with an empty body, so interacting with the preview changes
 * nothing.
 */
package ru.lorrevio.client.v3.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.ListState
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
private fun chatMessagesListPreviewContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MambaTheme.colors.background.primary)
    ) {
        // The two bubbles cover both sides of the conversation: the text bubble keeps the default
        // configuration, while the sticker copies that default with only isMy switched to true.
        val bubbles = listOf(
            MessageVO.TextBubble(
                text = "Хватайтесь за любую возможность или за все, что смахивает на возможность. " +
                        "Возможности выпадают редко, намного реже, чем мы думаем. Чтобы поймать счастливого " +
                        "Черного лебедя, нужно самим искать встречи с ним. Люди часто даже не подозревают, " +
                        "что им подвернулся счастливый случай, и упускают его.",
                bubbleConfiguration = BubbleConfiguration.createDefault()
            ),
            MessageVO.StickerMessage(
                stickerRes = R.drawable.sticker_01,
                bubbleConfiguration = BubbleConfiguration.createDefault().copy(
                    isMy = true
                )
            )
        )
        val details = ChatDetails(hasUnreadMessages = true, needToShowIcebreaker = true)
        // With canLoadMore false the state offers no further page, and the details pass both the
        // unread and icebreaker flags as true.
        val state = ListState.Data(
            messages = bubbles,
            canLoadMore = false,
            noticeActivated = false,
            chatDetails = details
        )
        // Remembered so the scroll position survives recompositions of this preview instead of
        // resetting each time.
        val scrollState = rememberLazyListState()
        ChatMessagesList(
            modifier = Modifier,
            dataState = state,
            listState = scrollState,
            onEvent = ::ignoreChatEvent
        )

    }
}

/**
 * Matches the onEvent signature and discards every event it receives; the parameter is kept only
 * so the function reference fits that type.
 */
private fun ignoreChatEvent(@Suppress("UNUSED_PARAMETER") it: ChatEvent) {}
