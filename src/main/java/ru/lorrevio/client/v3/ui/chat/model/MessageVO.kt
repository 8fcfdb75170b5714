/*
 * Defines the chat message view models as a sealed set of parcelable, Compose-immutable variants
 * that a chat screen renders and can save in a Bundle. Most variants carry a BubbleConfiguration.
 * Two derived properties switch over the variants: one exposes that configuration uniformly, and
 * the other builds a string key per message. A new variant needs a branch in both: cacheKey has no
 * else branch, so the compiler demands one, while bubbleConfigurationOrNull would silently fall to
 * null.
 */
package ru.lorrevio.client.v3.ui.chat.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.MessageImage
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.ReplyMessage

@Immutable
sealed class MessageVO: Parcelable {
    /**
     * Yields the configuration for the twelve variants that hold one. AutoDeleteTimer,
     * ContactRequest and DateDelimiter reach the else branch and give null, so callers must handle
     * null.
     */
    val bubbleConfigurationOrNull: BubbleConfiguration?
        get() {
            return when (this) {
                is TextBubble -> bubbleConfiguration
                is SpecialBubble -> bubbleConfiguration
                is PhotoMessage -> bubbleConfiguration
                is PhotoWithCaptionMessage -> bubbleConfiguration
                is StickerMessage -> bubbleConfiguration
                is GiftMessage -> bubbleConfiguration
                is SuperLikeMessage -> bubbleConfiguration
                is RateSupportMessage -> bubbleConfiguration
                is IncognitoRequestMessage -> bubbleConfiguration
                is VipGiftMessage -> bubbleConfiguration
                is VipEndPresent -> bubbleConfiguration
                is Match -> bubbleConfiguration
                else -> null
            }
        }

    /**
     * Prefixes the variant name to the uuid, falling back to id when uuid is null; a TextBubble
     * with null uuid and id 42 gives "TextBubble_42", so equal ids in different variants still
     * differ. AutoDeleteTimer and ContactRequest get fixed keys, and delimiters with the same
     * timestamp get the same key.
     */
    val cacheKey: String
        get() {
            return when (this) {
                is TextBubble -> "TextBubble_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is SpecialBubble -> "SpecialBubble_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is PhotoMessage -> "PhotoMessage_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is PhotoWithCaptionMessage -> "PhotoWithCaptionMessage_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is StickerMessage -> "StickerMessage_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is GiftMessage -> "GiftMessage_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is SuperLikeMessage -> "SuperLikeMessage_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is RateSupportMessage -> "RateSupportMessage_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is IncognitoRequestMessage -> "IncognitoRequestMessage_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is VipGiftMessage -> "VipGiftMessage_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is VipEndPresent -> "VipEndPresent_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is AutoDeleteTimer -> "AutoDeleteTimer"
                is Match -> "Match_${bubbleConfiguration.uuid ?: bubbleConfiguration.id}"
                is ContactRequest -> "ContactRequest"
                is DateDelimiter -> "DateDelimiter_$timestamp"
            }
        }

    /**
     * useTextOverflow defaults to false, and reply is null unless the bubble quotes another
     * message.
     */
    @Parcelize
    data class TextBubble(
        val text: String,
        val reply: ReplyMessage? = null,
        val useTextOverflow: Boolean = false,
        val bubbleConfiguration: BubbleConfiguration
    ): MessageVO()

    @Parcelize
    data class SpecialBubble(
        val icon: Int? = null,
        val circledIcon: Boolean = false,
        val firstLine: String,
        val secondLine: String? = null,
        val bubbleConfiguration: BubbleConfiguration
    ): MessageVO()

    /**
     * clickable defaults to true here, and PhotoWithCaptionMessage has no such flag.
     */
    @Parcelize
    data class PhotoMessage(
        val images: List<MessageImage>,
        val isHidden: Boolean,
        val clickable: Boolean = true,
        val bubbleConfiguration: BubbleConfiguration
    ): MessageVO()

    @Parcelize
    data class PhotoWithCaptionMessage(
        val images: List<MessageImage>,
        val isHidden: Boolean,
        val text: String,
        val bubbleConfiguration: BubbleConfiguration
    ): MessageVO()

    /**
     * stickerRes is a drawable resource id, so the sticker image comes from app resources rather
     * than a URL as in GiftMessage.
     */
    @Parcelize
    data class StickerMessage(
        @DrawableRes val stickerRes: Int,
        val bubbleConfiguration: BubbleConfiguration
    ): MessageVO()

    @Parcelize
    data class GiftMessage(
        val giftImageUrl: String,
        val giftText: String?,
        val isGiftedBack: Boolean,
        val bubbleConfiguration: BubbleConfiguration
    ) : MessageVO()

    @Parcelize
    data class SuperLikeMessage(
        val bubbleConfiguration: BubbleConfiguration
    ): MessageVO()

    @Parcelize
    data class RateSupportMessage(
        val text: String,
        val bubbleConfiguration: BubbleConfiguration
    ) : MessageVO()

    @Parcelize
    data class IncognitoRequestMessage(
        val text: String,
        val showButtons: Boolean,
        val bubbleConfiguration: BubbleConfiguration
    ) : MessageVO()

    @Parcelize
    data class VipGiftMessage(
        val text: String,
        val bubbleConfiguration: BubbleConfiguration
    ) : MessageVO()


    @Parcelize
    data class VipEndPresent(
        val text: String,
        val bubbleConfiguration: BubbleConfiguration
    ) : MessageVO()


    /**
     * Has no BubbleConfiguration, so it is excluded from bubbleConfigurationOrNull and keyed by a
     * constant; contactRequestStatus may be null.
     */
    @Parcelize
    data class AutoDeleteTimer(
        val autoDeleteContactInDays: Int,
        val autoDeleteDate: Long,
        val contactName: String,
        val isInitiatedByOwner: Boolean,
        val recipientIsDeleted: Boolean,
        val contactRequestStatus: ContactRequestStatus?,
        val showIcebreakerButton: Boolean
    ) : MessageVO()

    /**
     * Both photo URLs are nullable, so either side of the match may lack a picture.
     */
    @Parcelize
    data class Match(
        val malePhotoUrl: String?,
        val femalePhotoUrl: String?,
        val bubbleConfiguration: BubbleConfiguration
    ) : MessageVO()

    @Parcelize
    data class ContactRequest(val icon: Int,
                              val title: String,
                              val description: String,
                              val showIcebreakerButton: Boolean) : MessageVO()

    /**
     * Only timestamp feeds cacheKey; the date string plays no part in the key.
     */
    @Parcelize
    data class DateDelimiter(val date: String, val timestamp: Long) : MessageVO()
}
