/*
 * Signals typing in a messenger channel and carries only the sender's id.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IMessageTypeEvent
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

class MessengerTypingEvent : ChannelContent(), IMessengerContent, IMessageTypeEvent {
    /**
     * Gson writes this field by reflection despite the private setter; if the key is missing, it
     * stays 0.
     */
    @SerializedName("senderId")
    override var senderId: Long = 0
        private set
}
