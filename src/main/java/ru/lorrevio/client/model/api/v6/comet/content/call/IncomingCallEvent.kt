/*
 * Gson-mapped channel event announcing an incoming call; payload and conversationParams stay
 * unparsed strings, and the caller arrives as a nested CallsIncomingCallCaller.
 */
package ru.lorrevio.client.model.api.v6.comet.content.call

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.IIncomingCallEvent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

class IncomingCallEvent(
    @SerializedName("callId")
    override val callId: String,

    @SerializedName("calleeId")
    override val calleeId: Long,

    @SerializedName("payload")
    override val payload: String,

    @SerializedName("conversationParams")
    override val conversationParams: String,

    @SerializedName("caller")
    override val caller: CallsIncomingCallCaller

) : ChannelContent(), IIncomingCallEvent {
    /**
     * This is a constant 1 produced by a getter with no backing field, so Gson neither reads nor
     * writes it.
     */
    override val contentType: Int
        get() = 1
}
