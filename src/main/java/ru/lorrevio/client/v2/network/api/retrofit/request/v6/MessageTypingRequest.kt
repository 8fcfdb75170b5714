/*
 * Carries only the recipient id, as a Long under the key recipientId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class MessageTypingRequest(
        @SerializedName("recipientId")
        val recipientId: Long
) : RetrofitRequestApi6()
