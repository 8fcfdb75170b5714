/*
 * Converts a list of chat Message entities into the display models the chat list draws.
 * ChatItemsProvider builds its whole item list once, while it is constructed. Each message becomes
 * one item through createListItem; the provider then adds date separators and applies the optional
 * injectors in a fixed order. Along the way, createListItem reads the shared chatDetails,
 * resources and sharedContactResources to pick the status, reactions, bubble layout and
 * type-specific model. The list of neighbouring messages is passed in whole because bubble
 * grouping compares each message with the messages next to it.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import android.content.res.Resources
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.core_module.entities.chat.ShortMessage
import ru.lorrevio.client.core_module.entities.chat.isRead
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails
import ru.lorrevio.client.v2.view.support.utility.attachedPhotoUrl
import ru.lorrevio.client.v3.ui.chat.formatTime
import ru.lorrevio.client.v3.ui.chat.getCallMessageText
import ru.lorrevio.client.v3.ui.chat.getNext
import ru.lorrevio.client.v3.ui.chat.getPrevious
import ru.lorrevio.client.v3.ui.chat.isSameDay
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.ui.fragment.chat.Stickers
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.CompactImage
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.CompactMessage
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageImage
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageReactionVO
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageStatus
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageStatusConfiguration
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.ReplyMessage
import ru.lorrevio.client.v3.ui.sharing.SharedContactResources

/**
 * The three nullable injectors are optional, and any that is null is simply skipped. Constructor
 * properties such as chatDetails and resources are initialized before the items property below, so
 * its initializer and the private helpers can safely read them.
 */
class ChatItemsProvider(
    messages: List<Message>,
    timeDelimeterInjector: TimeDelimeterItemsInjector,
    autoDeleteTimerInjector: ChatItemsInjector?,
    contactRequestInjector: ChatItemsInjector?,
    outsideWarningMessageInjector: OutsideWarningMessageInjector?,
    val canLoadMore: Boolean,
    val chatDetails: ChatDetails,
    val resources: Resources,
    val sharedContactResources: SharedContactResources
) {

    /**
     * Runs in a fixed order: convert messages, drop the nulls, insert date delimiters, then apply
     * the auto-delete timer, contact request and outside-warning injectors. Each injector receives
     * the previous injector's output, so a later injector sees the rows an earlier one added.
     */
    val items: List<MessageVO> = messages
        .indices
        .mapNotNull { createListItem(messages, it) }
        .let { items -> timeDelimeterInjector.insertDateDelimiters(items) }
        .let { items ->
            listOfNotNull(
                autoDeleteTimerInjector,
                contactRequestInjector,
                outsideWarningMessageInjector
            ).fold(items) { acc, injector -> injector.inject(acc) }
        }
        .toList()

    // Incoming photos are restricted unless the message is explicitly allowed
    private fun ShortMessage.isPhotoRestricted() =
        if (!isIncoming) false
        else with(chatDetails.photoRestriction) {
            // This when has no else branch, so a new restriction status must get its own branch
            // here or the code will not compile.
            when (status) {
                PhotoRestrictionStatus.NO_RESTRICTION -> false
                // An empty allow-list hides every incoming photo. The same check decides both the
                // photo bubble's hidden flag and the restricted flag on reply previews.
                PhotoRestrictionStatus.RESTRICT_ALL -> noRestrictionForMessagesWithIds
                    .none { it == this@isPhotoRestricted.id }
            }
        }

    /**
     * Takes the whole list and an index rather than one message, so it can compare the message
     * with its neighbours. It returns null for PHOTO_COMMENT messages, and mapNotNull in items
     * then leaves them out of the list.
     */
    private fun createListItem(messages: List<Message>, i: Int): MessageListItemWithMessage? {
        val message = messages[i]
        val time = message.formatTime()

        val messageId = message.id

        val status = when {
            //Incoming and removed messages should not have any status
            message.isIncoming || message.type == MessageType.REMOVED -> null
            else -> when (message.status) {
                // Outgoing statuses map one to one: CREATED shows as Sending, SENT as Unread,
                // DELIVERED as Read and ERROR as Error. Because the inner when has no else, a new
                // Message.Status value needs a branch here.
                Message.Status.CREATED -> MessageStatus.Sending
                Message.Status.SENT -> MessageStatus.Unread
                Message.Status.DELIVERED -> MessageStatus.Read
                Message.Status.ERROR -> MessageStatus.Error
            }
        }
        val isEdited = message.isEdited
        // A message with null reactions gets an empty list. Each reaction's avatar is chosen by
        // comparing its userId with chatDetails.userId: the user's own reactions show the user's
        // photo, and all others show the recipient's photo.
        val messageReactions =
            message.reactions?.toList()?.map { reaction ->

                val isMyReaction = reaction.userId == chatDetails.userId

                MessageReactionVO(
                    id = reaction.id,
                    userId = reaction.userId,
                    reactionItem = ReactionItem(
                        id = reaction.id,
                        value = reaction.value,
                        type = reaction.type
                    ),
                    profilePic = if (isMyReaction) chatDetails.userPhoto else chatDetails.recipientPhoto,
                    isMy = isMyReaction,
                    isRead = reaction.isRead()
                )
            } ?: emptyList()

        val messageStatusConfiguration = MessageStatusConfiguration(
            messageId = messageId,
            time = time,
            status = status,
            isEdited = isEdited,
            reactions = messageReactions
        )

        // Grouping only checks whether neighbours fall on the same calendar day; the sender is not
        // considered. So consecutive messages from both sides on one day form a single group.
        val sameDayAsPrevious = message.isSameDay(messages.getPrevious(i))
        val sameDayAsNext = message.isSameDay(messages.getNext(i))
        val isMyMessage = !message.isIncoming
        // This flag comes from the chat rather than the message, so every bubble in a bot chat
        // gets the same isBot value.
        val displayAvatar = chatDetails.isBot

        // A message whose next neighbour falls on a different day is treated as the first of its
        // day group. A message whose previous neighbour does is treated as the last.
        val isFirstInSequence = !sameDayAsNext
        val isLastInSequence = !sameDayAsPrevious

        val bubbleConfiguration = BubbleConfiguration(
            id = message.id,
            tempId = message.tempId,
            uuid = message.uuid,
            status = messageStatusConfiguration,
            isMy = isMyMessage,
            isBot = displayAvatar,
            // The list is drawn newest first from the bottom: the tail goes on the newest bubble
            // of a day and the top padding above its oldest.
            showTip = isLastInSequence,
            showTopPadding = isFirstInSequence,
            couldBeReplied = message.couldBeReplied
        )

        val item = when (message.type) {
            MessageType.ATTACHED_PHOTO -> {
                // A photo message with no attachment or no photos produces an empty image list
                // rather than being dropped.
                val photosUrl =
                    message.attachment?.photos?.map { photo ->
                        MessageImage(
                            id = photo.id,
                            url = photo.attachedPhotoUrl()
                        )
                    } ?: emptyList()

                // A caption that is blank counts as no caption at all.
                val caption = message.message?.takeIf { it.isNotBlank() }

                // Captions are shown only in bot chats. In any other chat a captioned photo
                // becomes a plain PhotoMessage and its text is not shown.
                if (chatDetails.isBot && caption != null) {
                    MessageVO.PhotoWithCaptionMessage(
                        images = photosUrl,
                        isHidden = message.isPhotoRestricted(),
                        text = caption,
                        bubbleConfiguration = bubbleConfiguration
                    )
                } else {
                    MessageVO.PhotoMessage(
                        images = photosUrl,
                        isHidden = message.isPhotoRestricted(),
                        bubbleConfiguration = bubbleConfiguration
                    )
                }
            }

            MessageType.SUPER_LIKE -> {
                MessageVO.SuperLikeMessage(bubbleConfiguration)
            }

            MessageType.MUTUAL_LIKE -> {
                // True only when one side is MALE and the other FEMALE. Any other gender pairing
                // falls through to the photos in the message's attachment.
                val isBoyGirlMatch =
                    (chatDetails.userGender != chatDetails.recipientGender)
                            && chatDetails.userGender in listOf(Gender.MALE, Gender.FEMALE)
                            && chatDetails.recipientGender in listOf(Gender.MALE, Gender.FEMALE)

                // Example: user FEMALE and recipient MALE gives malePhotoUrl = recipientPhoto and
                // femalePhotoUrl = userPhoto. Without a boy-girl match, photoTo and photoFrom from
                // the attachment are used. If those are missing, the user's and recipient's photos
                // fill in.
                val avatarTo = when {
                    isBoyGirlMatch && chatDetails.recipientGender == Gender.MALE -> chatDetails.recipientPhoto
                    isBoyGirlMatch && chatDetails.userGender == Gender.MALE -> chatDetails.userPhoto
                    else -> message.attachment?.photoTo ?: chatDetails.userPhoto
                }

                val avatarFrom = when {
                    isBoyGirlMatch && chatDetails.userGender == Gender.FEMALE -> chatDetails.userPhoto
                    isBoyGirlMatch && chatDetails.recipientGender == Gender.FEMALE -> chatDetails.recipientPhoto
                    else -> message.attachment?.photoFrom ?: chatDetails.recipientPhoto
                }

                MessageVO.Match(
                    malePhotoUrl = avatarTo,
                    femalePhotoUrl = avatarFrom,
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            // A missing gift image becomes an empty URL. isGiftedBack is true only for incoming
            // gifts while the recipient account is not deleted.
            MessageType.GIFT -> MessageVO.GiftMessage(
                giftImageUrl = message.attachment?.image ?: "",
                giftText = message.attachment?.comment,
                isGiftedBack = message.isIncoming && !chatDetails.recipientIsDeleted,
                bubbleConfiguration = bubbleConfiguration
            )

            MessageType.MISSED_CALL -> {
                MessageVO.SpecialBubble(
                    icon = R.drawable.ic_phone_black,
                    circledIcon = false,
                    firstLine = resources.getString(R.string.chat_message_missed_call),
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            MessageType.INFORMATION_ABOUT_CALL -> {
                // A null, zero or negative duration is shown as a missed call. A positive duration
                // is split into minutes and seconds for the format string; for example, 125 passes
                // 2 and 5.
                val duration = message.attachment?.duration
                if (null != duration && duration > 0) {
                    MessageVO.SpecialBubble(
                        icon = R.drawable.ic_phone_black,
                        circledIcon = false,
                        firstLine = resources.getString(R.string.chat_message_call),
                        secondLine = resources.getString(
                            R.string.chat_message_call_duration,
                            duration / 60,
                            duration % 60
                        ),
                        bubbleConfiguration = bubbleConfiguration
                    )
                } else {
                    MessageVO.SpecialBubble(
                        icon = R.drawable.ic_phone_black,
                        circledIcon = false,
                        firstLine = resources.getString(R.string.chat_message_missed_call),
                        bubbleConfiguration = bubbleConfiguration
                    )
                }
            }

            MessageType.RATE_SUPPORT -> {
                MessageVO.RateSupportMessage(
                    message.message ?: "",
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            // Returning null here removes photo comments from the list completely.
            MessageType.PHOTO_COMMENT -> {
                null
            }

            MessageType.VERIFICATION_PHOTO -> {
                // Verification photos are shown as a single image with id -1. They are never
                // hidden and cannot be clicked.
                val photoUrl = message.attachment?.photoUrl ?: ""
                MessageVO.PhotoMessage(
                    images = listOf(MessageImage(id = -1, url = photoUrl)),
                    isHidden = false,
                    clickable = false,
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            MessageType.SHARED_CONTACT -> {
                // If the contact type has no name resource, the title is an empty string. If there
                // is no shared contact at all, the message falls back to a plain text bubble.
                message.attachment?.sharedContact?.let { contactValue ->
                    val icon = sharedContactResources.getIcon(contactValue.type)
                    val title = sharedContactResources.getName(contactValue.type)
                        ?.let { id -> resources.getString(id) } ?: ""
                    MessageVO.SpecialBubble(
                        icon = icon,
                        circledIcon = true,
                        firstLine = title,
                        secondLine = contactValue.value,
                        bubbleConfiguration = bubbleConfiguration
                    )
                } ?: MessageVO.TextBubble(
                    text = message.message ?: "",
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            MessageType.INCOGNITO_REQUEST -> {
                MessageVO.IncognitoRequestMessage(
                    text = message.message ?: "",
                    showButtons = message.isIncoming && message.attachment?.isNeedApprove == true,
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            MessageType.STICKER -> {
                // If the attachment has no sticker, the bubble shows the error-outline drawable
                // instead.
                MessageVO.StickerMessage(
                    stickerRes = message.attachment?.sticker?.let { sticker ->
                        Stickers.fromId(sticker.id).drawableResId
                    } ?: R.drawable.ic_error_outline_opacity40_24dp,
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            MessageType.REMOVED -> {
                MessageVO.SpecialBubble(
                    icon = R.drawable.ic_trash,
                    firstLine = resources.getString(R.string.chat_message_deleted),
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            MessageType.VIP_PRESENT,
            MessageType.VIP_PROLONG -> {
                MessageVO.VipGiftMessage(
                    text = message.message ?: "",
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            MessageType.VIP_END_PRESENT -> {
                MessageVO.VipEndPresent(
                    text = message.message ?: "",
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            MessageType.REGISTRATION_GREETING -> {
                MessageVO.TextBubble(
                    text = message.message ?: "",
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            MessageType.TEXT -> {
                // Builds a compact preview of the replied-to message. Special types get a fixed
                // label, and calls get their call text. Any other type uses the replied message's
                // own text, or an empty string.
                val replyMessage = message.repliedMessage?.let {
                    val text = when (message.repliedMessage?.type) {
                        MessageType.GIFT ->
                            resources.getString(R.string.chat_reply_message_type_gift)

                        MessageType.ATTACHED_PHOTO ->
                            resources.getString(R.string.chat_reply_message_type_photo)

                        MessageType.SHARED_CONTACT ->
                            resources.getString(R.string.chat_reply_message_type_shared_contact)

                        MessageType.STICKER ->
                            resources.getString(R.string.chat_reply_message_type_sticker)

                        MessageType.MISSED_CALL,
                        MessageType.INFORMATION_ABOUT_CALL -> {
                            message.repliedMessage?.getCallMessageText(resources) ?: ""
                        }

                        else -> message.repliedMessage?.message ?: ""
                    }

                    // Gift and photo replies get a rounded thumbnail; a photo reply uses the first
                    // photo's square URL and the same restriction rule as full photo bubbles.
                    // Shared contacts and stickers get a drawable, and all other types get no
                    // image.
                    val image = when (message.repliedMessage?.type) {
                        MessageType.GIFT -> CompactImage.RoundedCornersImage(
                            imageUrl = message.repliedMessage?.attachment?.image ?: "",
                            isRestricted = false
                        )

                        MessageType.ATTACHED_PHOTO -> CompactImage.RoundedCornersImage(
                            imageUrl = message.repliedMessage?.attachment?.photos
                                ?.firstOrNull()?.squarePhotoUrl ?: "",
                            isRestricted = message.repliedMessage?.isPhotoRestricted() ?: false
                        )

                        MessageType.SHARED_CONTACT -> message.repliedMessage?.attachment?.sharedContact
                            ?.let { contact -> sharedContactResources.getIcon(contact.type) }
                            ?.let { icon -> CompactImage.Resource(imageRes = icon) }

                        MessageType.STICKER -> message.repliedMessage?.attachment?.sticker?.let { sticker ->
                            CompactImage.Resource(imageRes = Stickers.fromId(sticker.id).drawableResId)
                        }

                        else -> null
                    }

                    // The title is the recipient's name for an incoming original, or the localized
                    // "you" string for the user's own message.
                    val title = if (it.isIncoming) {
                        chatDetails.recipientName
                    } else {
                        resources.getString(R.string.chat_reply_you)
                    }

                    ReplyMessage(
                        messageId = it.id,
                        compactMessage = CompactMessage(
                            image = image,
                            replyTo = title,
                            text = text
                        ),
                        isMy = !it.isIncoming,
                    )
                }

                MessageVO.TextBubble(
                    text = message.message ?: "",
                    reply = replyMessage,
                    bubbleConfiguration = bubbleConfiguration
                )
            }

            else -> {
                // Any type not handled above is shown as plain text. A null message body becomes
                // an empty string.
                MessageVO.TextBubble(
                    text = message.message ?: "",
                    bubbleConfiguration = bubbleConfiguration
                )
            }
        }

        // Pairs the display model with its source Message. A null model produces no item at all.
        return item?.let { item -> MessageListItemWithMessage(item, message) }
    }
}
