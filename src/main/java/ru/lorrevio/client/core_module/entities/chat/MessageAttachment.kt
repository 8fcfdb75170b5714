/*
 * Describes what a chat message can carry: attached photos, a photo URL and album, a sticker, an
 * image, a shared contact, a duration and some text fields. It also lets callers set the image URL
 * format.
 */
package ru.lorrevio.client.core_module.entities.chat

import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.model.api.ISticker

interface MessageAttachment {

    /**
     * Nullable, so an attachment may have no photo list at all.
     */
    val photos: List<IAttachedPhoto>?

    val photoUrl: String?

    val albumId: String?

    val isNeedApprove: Boolean

    val sticker: ISticker?

    val image: String?

    val duration: Int

    val sharedContact: SharedContact?

    val photoFrom: String?

    val photoTo: String?

    val comment: String?

    fun setImageUrlFormat(urlFormat: String)
}
