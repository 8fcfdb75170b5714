/*
 * Maps a chat contact fragment from the GraphQL response to the database contact record that
 * ContactAdapter and ContactsAdapter store. toDbo builds a base part and a list-info part that
 * share the same opponent and viewer ids, and it fills absent profile fields with defaults. The
 * last message goes through mapToLastMessage, which drops photo comments. toMessageType then turns
 * the GraphQL __typename into a MessageType by matching it against the string constants at the
 * end.
 */
@file:JvmName("ContactsAdapterKt")

package ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts

import ru.lorrevio.client.api.ql.fragment.ChatContactCustom
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.db_module.contacts.ContactBaseDBO
import ru.lorrevio.client.db_module.contacts.ContactFromContactListApiDBO
import ru.lorrevio.client.db_module.contacts.ContactListInfoDBO
import ru.lorrevio.client.db_module.contacts.LastMessageDBO

fun ChatContactCustom.toDbo(): ContactFromContactListApiDBO {
    // A missing or non-numeric contactId becomes 0, and that 0 also feeds the viewer id fallback
    // below.
    val opponentId: Long = contactId.toLongOrNull() ?: 0
    // Without a profile or user id the negated contact id is used
    val viewerId: Long = profile?.id?.toLongOrNull() ?: userId.toLongOrNull() ?: -opponentId

    // When the profile is absent, the name is empty, the gender is UNKNOWN, the contact is
    // offline, and bot and vip are false, while deleted is true. The flag after favorite is true
    // exactly when newMessagesCount is above 0, so 3 gives true and 0 gives false.
    return ContactFromContactListApiDBO(
        ContactBaseDBO(
            opponentId,
            viewerId,
            profile?.name.orEmpty(),
            profile?.age,
            profile?.gender?.rawValue?.let { ru.lorrevio.client.model.Gender.getGender(it) }
                ?: ru.lorrevio.client.model.Gender.UNKNOWN,
            profile?.online?.status ?: false,
            profile?.photos?.default?.urls?.square,
            changeTime.toLong(),
            isMutedByMe,
            favorite,
            newMessagesCount > 0,
            messagesCount,
            newMessagesCount,
            unreadReactions,
            autoDeleteDate?.time,
            support,
            profile?.deleted ?: true,
            ignoredByMe,
            ignoredByThem,
            profile?.isPossibleIgnore,
            profile?.bot ?: false,
            profile?.vip?.active ?: false
        ),
        ContactListInfoDBO(
            opponentId,
            viewerId,
            superLike,
            sortTime.toLong(),
            profile?.verification?.verifiedAccount ?: false,
            profile?.verification?.verifiedPhotos ?: false,
            false,
            profile?.incognito ?: false,
            favoriteByThem,
            profile?.banned ?: false,
            historyWasErasedFrom?.time,
            mapToLastMessage(lastMessage)
        )
    )
}

// Photo comment messages are not mapped to a last message
private fun mapToLastMessage(lastMessage: ChatContactCustom.LastMessage?): LastMessageDBO? {
    // A null lastMessage stays null. messageId goes through toString before parsing, so a
    // non-numeric id becomes 0, and the flag after text is stored as the negation of my.
    return lastMessage?.takeIf { it.__typename != PHOTO_COMMENT }?.run {
        LastMessageDBO(
            messageId.toString().toLongOrNull() ?: 0,
            postedAt.time,
            toMessageType(__typename),
            text,
            !my,
            new
        )
    }
}

/**
 * Matching is exact and case-sensitive, and any name not listed maps to UNKNOWN.
 */
private fun toMessageType(typename: String): MessageType {
    return when (typename) {
        TEXT -> MessageType.TEXT
        STICKER -> MessageType.STICKER
        ATTACHED_PHOTO -> MessageType.ATTACHED_PHOTO
        GIFT -> MessageType.GIFT
        MUTUAL_LIKE -> MessageType.MUTUAL_LIKE
        OUTSIDE_CONTACT -> MessageType.SHARED_CONTACT
        QUESTION_LIKE -> MessageType.QUESTION_LIKE
        VIP_PROLONG -> MessageType.VIP_PROLONG
        VIP_PRESENT -> MessageType.VIP_PRESENT
        INCOGNITO_RESPONSE -> MessageType.INCOGNITO_RESPONSE
        INCOGNITO_REQUEST -> MessageType.INCOGNITO_REQUEST
        WINK -> MessageType.WINK
        MISSED_CALL -> MessageType.MISSED_CALL
        ANSWER -> MessageType.ANSWER
        INFORMATION_ABOUT_CALL -> MessageType.INFORMATION_ABOUT_CALL
        SUPER_LIKE -> MessageType.SUPER_LIKE
        REGISTRATION_GREETING -> MessageType.REGISTRATION_GREETING
        ASK_TO_FILL_INTERESTS -> MessageType.ASK_TO_FILL_INTERESTS
        // Removed messages and messages removed for the recipient share the one REMOVED type.
        REMOVED -> MessageType.REMOVED
        REMOVED_FOR_RECIPIENT -> MessageType.REMOVED
        else -> MessageType.UNKNOWN
    }
}

/**
 * These values are compared with __typename, so each must equal the GraphQL type name exactly.
 * PHOTO_COMMENT is used only as the filter in mapToLastMessage.
 */
private const val TEXT = "TextChatMessage"
private const val PHOTO_COMMENT = "PhotoCommentChatMessage"
private const val STICKER = "StickerChatMessage"
private const val ATTACHED_PHOTO = "AttachedPhotoChatMessage"
private const val GIFT = "GiftChatMessage"
private const val MUTUAL_LIKE = "MutualLikeChatMessage"
private const val OUTSIDE_CONTACT = "OutsideContactChatMessage"
private const val QUESTION_LIKE = "QuestionLikeChatMessage"
private const val VIP_PROLONG = "VipProlongChatMessage"
private const val VIP_PRESENT = "VipPresentChatMessage"
private const val INCOGNITO_RESPONSE = "IncognitoResponseChatMessage"
private const val INCOGNITO_REQUEST = "IncognitoRequestChatMessage"
private const val WINK = "WinkChatMessage"
private const val MISSED_CALL = "MissedCallChatMessage"
private const val ANSWER = "AnswerChatMessage"
private const val INFORMATION_ABOUT_CALL = "InformationAboutCallChatMessage"
private const val SUPER_LIKE = "SuperLikeChatMessage"
private const val REGISTRATION_GREETING = "RegistrationGreetingChatMessage"
private const val ASK_TO_FILL_INTERESTS = "AskToFillInterestsChatMessage"
private const val REMOVED = "RemovedChatMessage"
private const val REMOVED_FOR_RECIPIENT = "RemovedForRecipientChatMessage"
