/*
 * Exposes a send reply through IMessageSentResult. The JSON key id becomes sentMessageId, and
 * lastMessage may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.v2.network.api.data.IMessageSentResult

class SendOutsideContactResponse(
    @SerializedName("id")
    override val sentMessageId: Long,
    @SerializedName("lastMessage")
    override val lastMessage: Message?) : RetrofitResponseApi6(), IMessageSentResult
