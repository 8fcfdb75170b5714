/*
 * Parses one contact request from JSON and presents it as a ContactRequest. The message, photos
 * and URLs come straight from the payload, while the initiator object stays private and its fields
 * are exposed through forwarding getters.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.ContactRequest

class ContactRequestItem(
    @SerializedName("initiator")
    private val initiator: ContactRequestInitiator,
    @SerializedName("extraPhotos")
    override val extraPhotos: List<PhotoUrls>?,
    @SerializedName("message")
    override val message: ContactRequestMessage,
    @SerializedName("photoUrls")
    override val urls: PhotoUrls?
) : ContactRequest {

    override val userId: Long
        get() = initiator.userId

    override val profile: Profile
        get() = initiator.profile

    override val statuses: ProfileStatuses
        get() = initiator.statuses

    override val profileDetails: ProfileDetails?
        get() = initiator.profileDetails
}
