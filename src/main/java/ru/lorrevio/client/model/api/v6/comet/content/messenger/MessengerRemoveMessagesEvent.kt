/*
 * Carries a messenger channel payload naming a contact user and the ids of the messages removed,
 * with Gson mapping the JSON keys onto the constructor properties.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.IRemoveMessagesEvent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

class MessengerRemoveMessagesEvent(
    @SerializedName("contactUserId")
    override val contactUserId: Long,
    @SerializedName("removedMessagesIds")
    override val removedMessagesIds: List<Long>
) : ChannelContent(), IMessengerContent, IRemoveMessagesEvent {

    /**
     * This is not a data class, so toString is written by hand; it prints both fields, including
     * the full id list.
     */
    override fun toString(): String =
        "MessengerRemoveMessagesEvent { " +
                "contactUserId = $contactUserId, " +
                "removedMessagesIds = $removedMessagesIds" +
                " }"

}
