/*
 * Identifies a message by recipientId and messageId and carries its replacement text as
 * editedText; all three fields are non-null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class MessageEditingRequest(
        @SerializedName("recipientId")
        val recipientId: Long,
        @SerializedName("messageId")
        val messageId: Long,
        @SerializedName("editedText")
        val editedText: String
) : RetrofitRequestApi6()
