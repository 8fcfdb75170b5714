/*
 * Gson-mapped contact notice in which JSON "id" becomes profileId and "eventName" becomes
 * eventType, carried together with its sort and change times.
 */
package ru.lorrevio.client.model.api.v6.comet.content.contact

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

data class ContactCometEvent(
    @SerializedName("id")
    @Expose
    val profileId: Long,

    @SerializedName("eventName")
    @Expose
    val eventType: ContactCometEventType?,

    @SerializedName("sortTime")
    @Expose
    val sortTime: Long,

    @SerializedName("changeTime")
    @Expose
    val changeTime: Long,

) : ChannelContent(), IMessengerContent {
    var content: ContactEventContent? = null
}
