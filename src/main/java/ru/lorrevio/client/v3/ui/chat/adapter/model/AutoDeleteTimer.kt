/*
 * Chat list entry carrying an auto-delete time, contact name, flags and an optional
 * contact-request status.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.model

import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus

data class AutoDeleteTimer(
    var autoDeleteTime: Long,
    var contactName: String,
    var inInitiatedByOwner: Boolean,
    var recipientIsDeleted: Boolean,
    var contactRequestStatus: ContactRequestStatus?
) : ChatItem
