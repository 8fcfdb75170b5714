/*
 * Inserts a locally built warning text bubble into the chat list, just after the first date
 * delimiter or the match item, whichever comes first. Nothing is added while more history can
 * load, when the message count is zero or negative, or when the flag is off. Nothing is added
 * either when the single counted message sits beside a Match item. The input list is copied before
 * the insert, so it stays unchanged.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import android.content.res.Resources

import java.util.UUID

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageStatusConfiguration

class OutsideWarningMessageInjector(
    private val resources: Resources,
    private val canLoadMore: Boolean,
    private val showWaringMessage: Boolean,
    private val messagesCount: Int
) : ChatItemsInjector {

    override fun inject(items: List<MessageVO>): List<MessageVO> {
        val matchIndex = items.indexOfFirst { it is MessageVO.Match }

        val onlyVirtualMessage = messagesCount == 1 && matchIndex >= 0
        if (canLoadMore || messagesCount <= 0 || !showWaringMessage || onlyVirtualMessage) {
            return items
        }

        val firstDelimiterIndex = items.indexOfFirst { it is MessageVO.DateDelimiter }
        // Takes the earlier of the first delimiter and the match item, skipping one that is missing.
        // When both are missing the result is -1, so the warning goes at index 0.
        val insertPosition = listOf(firstDelimiterIndex, matchIndex).filter { it >= 0 }.minOrNull() ?: -1

        val mutableItems = items.toMutableList()

        // Example: a delimiter at 0 and a match at 3 give position 0, so the warning lands at 1,
        // right after the delimiter.
        mutableItems.add(
            index = if (insertPosition >= 0) insertPosition + 1 else 0,
            element = buildWarningMessage()
        )

        return mutableItems
    }

    private fun buildWarningMessage(): MessageVO {
        val text = resources.getString(R.string.chat_message_notice_go_outside_warning)

        // Each call makes a new random UUID for the bubble, so repeated builds get different ids.
        return MessageVO.TextBubble(
            text = text,
            bubbleConfiguration = BubbleConfiguration(
                0L,
                -1L,
                UUID.randomUUID().toString(),
                MessageStatusConfiguration(0L, null, null, false, emptyList(), true),
                false,
                false,
                true,
                true,
                false
            )
        )
    }
}
