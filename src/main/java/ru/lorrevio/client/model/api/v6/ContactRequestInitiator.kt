/*
 * Groups the user id, profile and statuses of a contact request's initiator; only profileDetails
 * may be absent.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

class ContactRequestInitiator(
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("profile")
    val profile: Profile,
    @SerializedName("statuses")
    val statuses: ProfileStatuses,
    @SerializedName("profileDetails")
    val profileDetails: ProfileDetails?
)
