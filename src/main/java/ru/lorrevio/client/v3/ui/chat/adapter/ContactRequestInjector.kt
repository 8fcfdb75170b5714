/*
 * Appends a contact request card to the end of the chat list. The card has a badge and a title
 * chosen by the recipient's gender and formatted with their name. It acts only when the contact
 * request status isUnsent and the history is empty. That status case is the opposite of the one
 * AutoDeleteTimerInjector needs, so the two never both add items for the same chat.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import android.content.res.Resources

import ru.lorrevio.client.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.v5.chat.isUnsent
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

class ContactRequestInjector(
    private val chatDetails: ChatDetails,
    private val resources: Resources
) : ChatItemsInjector {
    override fun inject(items: List<MessageVO>): List<MessageVO> {
        val isContactRequestExpired = chatDetails.contactRequestStatus.isUnsent

        val needShowContactRequest =
            isContactRequestExpired && chatDetails.isEmptyHistory

        if (!needShowContactRequest) return items
        val genderBasedApproach = chatDetails.recipientGender
        val contactRequestResourceId =
            if (genderBasedApproach == Gender.FEMALE)
                R.string.contact_request_message_title_female_v2
            else
                R.string.contact_request_message_title_male_v2

        val badgeText = resources.getString(R.string.contact_request_badge_title)
        val messageText = resources.getString(
            contactRequestResourceId,
            chatDetails.recipientName
        )
        return items + MessageVO.ContactRequest(
            R.drawable.ic_communication_request_20dp,
            badgeText, messageText, chatDetails.needToShowIcebreaker
        )
    }
}
