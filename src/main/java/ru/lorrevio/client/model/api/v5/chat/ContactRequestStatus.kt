/*
 * Contact request states; Gson maps lowercase wire names to constants, such as "approved" to
 * APPROVE.
 */
package ru.lorrevio.client.model.api.v5.chat

import com.google.gson.annotations.SerializedName

enum class ContactRequestStatus {
    @SerializedName("unsent") UNSENT,
    @SerializedName("sent") SENT,
    @SerializedName("received") RECEIVED,
    @SerializedName("approved") APPROVE,
    @SerializedName("declined") DECLINE
}
