/*
 * Adapts a ContactRequest into a card that both the photo card stack and UserInfoView read from.
 * Most getters forward to the request's profile, statuses and details. The photo list is assembled
 * once, at construction.
 */
package ru.lorrevio.client.v3.ui.contacts.request.adapter.card

import ru.lorrevio.client.core_module.entities.ContactRequest
import ru.lorrevio.client.core_module.entities.mainPhotoId
import ru.lorrevio.client.data.geo.GeoBlock
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IPhotoUrlsFull
import ru.lorrevio.client.model.api.IProfile
import ru.lorrevio.client.model.api.IProfileDetails
import ru.lorrevio.client.model.api.v6.ProfileStatuses
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.PhotoCard
import ru.lorrevio.client.v3.ui.encounters.widget.user.UserInfoView

class ContactRequestCard(val request: ContactRequest) : PhotoCard, UserInfoView.IUserInfo {

    /**
     * Adds the main photo first, then the extras in their order; a null list adds nothing, so
     * without urls the extras start at index 0.
     */
    private val photos = mutableListOf<IPhotoUrlsFull>().apply {
        request.urls?.run { add(this) }
        request.extraPhotos?.run { addAll(this) }
    }

    override fun getPhotoUrls() = photos

    val photosEnabled: Boolean = true

    override fun getProfileStatuses(): ProfileStatuses = request.statuses

    /**
     * Falls back to 0 when the request has no main photo id.
     */
    override val mainPhotoId: Long
        get() = request.mainPhotoId() ?: 0L

    override fun getProfile(): IProfile = request.profile

    override fun getProfileDetails(): IProfileDetails? = request.profileDetails

    /**
     * The card's button opens the requester's profile.
     */
    override fun hasAdditionalButton(): Boolean = true


    override fun isFemale(): Boolean {
        return request.profile.gender == Gender.FEMALE
    }

    private val geoBlock = GeoBlock.NONE
    override fun getGeoBlock(): GeoBlock = geoBlock

    override fun isOnline(): Boolean {
        // A missing online status counts as offline, and the same holds for the verified-photo
        // status below.
        return getProfileStatuses().online?.isOn == true
    }

    override fun isPhotosVerified(): Boolean {
        return getProfileStatuses().hasVerifiedPhoto?.isOn == true
    }

    override val isDraggable: Boolean
        get() = true

    fun hasExtraPhotos(): Boolean = !request.extraPhotos.isNullOrEmpty()

    /**
     * Returns null for an index outside the list, for example index 3 when there is one main photo
     * and two extras.
     */
    override fun getPhotoIdAt(index: Int): Long? {
        return getPhotoUrls().elementAtOrNull(index)?.id
    }
}
