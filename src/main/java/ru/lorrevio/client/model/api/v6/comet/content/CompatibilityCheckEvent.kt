/*
 * Gson-mapped channel payload holding a target ID and text, exposed through
 * ICompatibilityCheckEvent; each JSON key equals its property name.
 */
package ru.lorrevio.client.model.api.v6.comet.content

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.ICompatibilityCheckEvent

class CompatibilityCheckEvent(
    @SerializedName("targetId")
    override val targetId: Long,

    @SerializedName("text")
    override val text: String

) : ChannelContent(), ICompatibilityCheckEvent
