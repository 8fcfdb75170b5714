/*
 * Request body naming a contact and the ids of the messages to remove. Gson writes both fields to
 * JSON under the given keys.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class RemoveMessagesRequest(
        @SerializedName("contactUserId")
        val contactUserId: Long,
        @SerializedName("messagesIds")
        val messagesIds: List<Long>): RetrofitRequestApi6()
