/*
 * Appends an auto-delete timer item to the end of the chat list when the chat has an auto-delete
 * date and its contact request status is not isUnsent. In every other case the list comes back
 * unchanged.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import ru.lorrevio.client.model.api.v5.chat.isUnsent
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

class AutoDeleteTimerInjector(
    private val chatDetails: ChatDetails,
    private val autoDeleteContactInDays: Int
) : ChatItemsInjector {
    override fun inject(items: List<MessageVO>): List<MessageVO> {
        val deletionDate = chatDetails.autoDeleteDate ?: return items

        val noAutodeleteTimer = chatDetails.contactRequestStatus.isUnsent

        if (noAutodeleteTimer) return items

        // The plus operator builds a new list, so the caller's list is not modified.
        return items + MessageVO.AutoDeleteTimer(
            autoDeleteContactInDays,
            deletionDate,

            chatDetails.recipientName,
            chatDetails.isInitiatedByOwner,

            chatDetails.recipientIsDeleted,

            chatDetails.contactRequestStatus,
            chatDetails.needToShowIcebreaker
        )
    }
}
