/*
 * Gson-mapped channel event that ends a call, keyed by a string callId together with the numeric
 * callee and caller IDs.
 */
package ru.lorrevio.client.model.api.v6.comet.content.call

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.IHangUpEvent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

class HangUpEvent(
    @SerializedName("callId")
    override val callId: String,

    @SerializedName("calleeId")
    override val calleeId: Long,

    @SerializedName("callerId")
    override val callerId: Long

) : ChannelContent(), IHangUpEvent {
    /**
     * This is fixed at 1 and is never read from JSON; IncomingCallEvent reports the same value.
     */
    override val contentType: Int
        get() = 1
}
