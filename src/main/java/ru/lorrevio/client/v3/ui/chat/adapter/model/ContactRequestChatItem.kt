/*
 * Chat entry holding a contact-request recipient's name and gender.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.model

import ru.lorrevio.client.model.Gender

data class ContactRequestChatItem(
    var recipientName: String,
    var recipientGender: Gender
) : ChatItem
