/*
 * Holds optional JSON fields that Gson reads, each property bound to its key by @SerializedName.
 * @Parcelize makes the class Parcelable so it can travel in an Android Bundle or Intent.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a key missing from the JSON leaves null. The JSON key repeatTimeout
 * fills the property repeatTimeoutSec.
 */
@Parcelize
data class PayloadExtra(
    @SerializedName("photoVerified")
    val photoVerified: Boolean?,
    @SerializedName("online")
    val online: Boolean?,
    @SerializedName("spaceTimeLocation")
    val spaceTimeLocation: String?,
    @SerializedName("unreadMessagesTotal")
    val unreadMessagesTotal: Int?,
    @SerializedName("repeatTimeout")
    val repeatTimeoutSec: Long?,
    @SerializedName("isSenderIncognito")
    val isSenderIncognito: Boolean?,
    @SerializedName("isRecipientInSendersFavorites")
    val isRecipientInSendersFavorites: Boolean?,
    @SerializedName("trial")
    val trial: Int?,
    @SerializedName("trialProduct")
    val trialProduct: String?,
    @SerializedName("trialVolume")
    val trialVolume: Int?,
    @SerializedName("orderId")
    val orderId: String?,
) : Parcelable {

}
