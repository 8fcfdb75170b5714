/*
 * Result of sending a message to support: JSON "id" becomes sentMessageId, and lastMessage is an
 * optional chat Message, both exposed through IMessageSentResult.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.v2.network.api.data.IMessageSentResult

class MessageSentToSupportResponse(
    @SerializedName("id") override val sentMessageId: Long,
    @SerializedName("lastMessage") override val lastMessage: Message?
) : RetrofitResponseApi6(), IMessageSentResult
