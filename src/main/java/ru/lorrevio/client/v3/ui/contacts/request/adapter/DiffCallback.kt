/*
 * Tells DiffUtil how two card lists differ, reading both lists by position through
 * CardsItemProvider. A pair must first share an item type; contact request cards are then matched
 * by profile id, and their contents are compared field by field across the main photo, profile,
 * message, attachment and extra photos. Error cards compare only their errorType, and any other
 * type is always equal once the types match.
 */
package ru.lorrevio.client.v3.ui.contacts.request.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.lorrevio.client.core_module.entities.ContactRequest
import ru.lorrevio.client.core_module.entities.mainPhotoId
import ru.lorrevio.client.core_module.entities.chat.MessageAttachment
import ru.lorrevio.client.model.api.IContactRequestMessage
import ru.lorrevio.client.v3.ui.contacts.request.adapter.card.ContactRequestCard
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ErrorCardItem

/**
 * The constructor takes the new list's provider first and the old one second, so callers must pass
 * them in that order.
 */
class DiffCallback(
    private val newItemsProvider: CardsItemProvider,
    private val oldItemsProvider: CardsItemProvider)
    : DiffUtil.Callback() {

    /**
     * Items of differing types are never the same item. For type 3, identity is the profile id, so
     * a refreshed request from the same person keeps its place. Any other matching type counts as
     * the same item, so one error card replacing another is diffed as a content change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val itemType = oldItemsProvider.getItemType(oldItemPosition)
        if (itemType != newItemsProvider.getItemType(newItemPosition)) return false
        val oldItem = oldItemsProvider.getItem(oldItemPosition)
        val newItem = newItemsProvider.getItem(newItemPosition)
        return when(itemType) {
            // contact request card
            3 ->
                oldItem is ContactRequestCard
                && newItem is ContactRequestCard
                && oldItem.request.profile.id == newItem.request.profile.id
            else -> true
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. Error cards differ when
     * their errorType differs, contact request cards when areRequestsTheSame finds any difference,
     * and other types never report a change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val itemType = oldItemsProvider.getItemType(oldItemPosition)
        if (itemType != newItemsProvider.getItemType(newItemPosition)) return false
        val oldItem = oldItemsProvider.getItem(oldItemPosition)
        val newItem = newItemsProvider.getItem(newItemPosition)
        return when (itemType) {
            // error card
            1 ->
                oldItem is ErrorCardItem
                && newItem is ErrorCardItem
                && oldItem.errorType == newItem.errorType
            // contact request card
            3 ->
                oldItem is ContactRequestCard
                && newItem is ContactRequestCard
                    && areRequestsTheSame(oldItem.request, newItem.request)
            else -> true
        }
    }

    /**
     * Checks in order the main photo id, then eleven profile fields, then the message, then the
     * extra photos, and returns false at the first mismatch.
     */
    private fun areRequestsTheSame(oldPhoto: ContactRequest, newPhoto: ContactRequest): Boolean {
        if (oldPhoto.mainPhotoId() != newPhoto.mainPhotoId()) return false

        val oldProfile = oldPhoto.profile
        val newProfile = newPhoto.profile
        if (oldProfile.id != newProfile.id
            || oldProfile.gender != newProfile.gender
            || oldProfile.isAnketaIgnored != newProfile.isAnketaIgnored
            || oldProfile.isDeleted != newProfile.isDeleted
            || oldProfile.lastVisit != newProfile.lastVisit
            || oldProfile.isOnline != newProfile.isOnline
            || oldProfile.spaceTimeLocation != newProfile.spaceTimeLocation
            || oldProfile.isVip != newProfile.isVip
            || oldProfile.name != newProfile.name
            || oldProfile.isPhotosVerified != newProfile.isPhotosVerified
            || oldProfile.age != newProfile.age
        ) return false

        if (!areMessagesTheSame(oldPhoto.message, newPhoto.message)) return false

        // A null extra photo list is treated as empty, so a null list and an empty list compare as
        // equal.
        val oldExtraPhotos = oldPhoto.extraPhotos.orEmpty()
        val newExtraPhotos = newPhoto.extraPhotos.orEmpty()
        if (oldExtraPhotos.count() != newExtraPhotos.count()) return false
        // Photos are compared by index, so a reorder such as [A, B] to [B, A] fails at index 0
        // even though the same photos remain.
        oldExtraPhotos.forEachIndexed { i, oldExtraPhoto ->
            val newExtraPhoto = newExtraPhotos[i]
            if (oldExtraPhoto.id != newExtraPhoto.id
                || oldExtraPhoto.square != newExtraPhoto.square
                || oldExtraPhoto.squareLarge != newExtraPhoto.squareLarge
                || oldExtraPhoto.squareSmall != newExtraPhoto.squareSmall
                || oldExtraPhoto.huge != newExtraPhoto.huge
            ) return false
        }

        return true
    }

    /**
     * Message equality covers the text, creation time, type and attachment; other message fields
     * are ignored.
     */
    private fun areMessagesTheSame(oldMessage: IContactRequestMessage, newMessage: IContactRequestMessage): Boolean {
        return oldMessage.text == newMessage.text &&
            oldMessage.createdAt == newMessage.createdAt &&
            oldMessage.type == newMessage.type &&
            areAttachmentsTheSame(oldMessage.options, newMessage.options)
    }

    /**
     * Two null attachments are equal, and one null against one present is not. Stickers compare by
     * id only, so two attachments without a sticker pass that check.
     */
    private fun areAttachmentsTheSame(oldOptions: MessageAttachment?, newOptions: MessageAttachment?) : Boolean {
        return if(oldOptions != null && newOptions != null) {
            oldOptions.comment == newOptions.comment &&
                oldOptions.image == newOptions.image &&
                oldOptions.sticker?.id == newOptions.sticker?.id
        } else
            oldOptions == null && newOptions == null
    }

    override fun getOldListSize(): Int {
        return oldItemsProvider.getItemCount()
    }

    override fun getNewListSize(): Int {
        return newItemsProvider.getItemCount()
    }
}
