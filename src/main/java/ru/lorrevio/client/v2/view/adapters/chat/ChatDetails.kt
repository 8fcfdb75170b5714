/*
 * Groups the recipient, user, history and display flags of one chat into a single immutable value,
 * with equality and copy provided by the data class.
 */
package ru.lorrevio.client.v2.view.adapters.chat

import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionDefault
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus

data class ChatDetails @JvmOverloads constructor(
    val isBot: Boolean = false,
    val recipientGender: Gender = Gender.UNKNOWN,
    val recipientIsDeleted: Boolean = false,
    val recipientPhoto: String? = "",
    val userPhoto: String? = "",
    val isGiftShowcaseIpSupported: Boolean = false,
    val isInitiatedByOwner: Boolean = true,
    val recipientName: String = "",
    val autoDeleteDate: Long? = null,
    val contactRequestStatus: ContactRequestStatus? = null,
    val photoRestriction: PhotoRestriction = PhotoRestrictionDefault(),
    val userGender: Gender = Gender.UNKNOWN,
    val userId: Long = 0,
    val showWarningMessage: Boolean = false,
    val isEmptyHistory: Boolean = false,
    val isHistoryCleared: Boolean = false,
    val hasUnreadMessages: Boolean = false,
    val totalMessagesCount: Int = 0,
    val needToShowIcebreaker: Boolean = false
)
