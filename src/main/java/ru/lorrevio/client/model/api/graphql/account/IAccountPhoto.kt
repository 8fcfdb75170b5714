/*
 * Describes one account photo: its center data, a verified flag and a moderation status that Gson
 * reads from lowercase strings.
 */
package ru.lorrevio.client.model.api.graphql.account

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.common.PhotoWithCenter

interface IAccountPhoto {
    val photoWithCenter: PhotoWithCenter
    val verified: Boolean
    val moderationStatus: PhotoModerationStatus

    enum class PhotoModerationStatus {
        @SerializedName("approved")
        APPROVED,

        @SerializedName("pending")
        PENDING,

        @SerializedName("rejected")
        REJECTED
    }
}
