/*
 * Presents the photos of a support message through MessageAttachment. Only the photo list and the
 * album id derived from it carry data; every other member returns a fixed empty value (blank
 * string, null, zero, false or -1), so any non-photo attachment field stays empty for support
 * messages.
 */
package ru.lorrevio.client.model.api.v6.chat

import ru.lorrevio.client.core_module.entities.chat.MessageAttachment
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.ISticker
import ru.lorrevio.client.v2.network.api.data.sharing.OutsideContactAlias

class SupportMessageAttachment(
    override val photos: List<SupportMessageAttachPhoto>): MessageAttachment {
    /**
     * Taken from the first photo only and turned into text: with photos whose album ids are 12 and
     * 30 it gives "12", and with an empty list it gives "0".
     */
    override val albumId: String
        get() = photos.firstOrNull()?.albumId?.toString() ?: "0"
    override val image: String
        get() = ""
    override val isNeedApprove: Boolean
        get() = false

    /**
     * Fixed at -1 for every instance, unlike the zero returned by the other numeric fields.
     */
    val id: Long
        get() = -1

    val questionText: String
        get() = ""
    val questionAnswer: String
        get() = ""

    val profileLinkName: String?
        get() = null
    val profileLinkAge: Int
        get() = 0
    val profileLinkLocationName: String?
        get() = null

    val profileLinkSquareUrl: String?
        get() = null

    val profileLinkDistanceText: String?
        get() = null

    val profileLinkGender: Gender?
        get() = null
    val anketaId: Long
        get() = 0

    override val duration: Int
        get() = 0

    override val photoTo: String?
        get() = null

    override val photoFrom: String?
        get() = null

    /**
     * Does nothing, so image stays blank after the call.
     */
    override fun setImageUrlFormat(urlFormat: String) {
    }
    override val sticker: ISticker?
        get() = null
    override val photoUrl: String?
        get() = null
    override val comment: String?
        get() = null
    override val sharedContact: SharedContact?
        get() = null

    val latitude: Double
        get() = 0.0

    val longitude: Double
        get() = 0.0

    val link: String?
        get() = null

    val isApproved: Boolean
        get() = false
    val squareUrl: String?
        get() = null
    val hugePhotoUrl: String?
        get() = null
    val title: String?
        get() = null
    val contactValue: String?
        get() = null
    val contactUrl: String?
        get() = null
    val alias: OutsideContactAlias?
        get() = null
    val photoId: String?
        get() = null
}
