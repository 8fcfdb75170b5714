/*
 * Channel stream content with fixed content type 11 that carries a single isSuspicious flag, which
 * Gson reads from the field of the same name.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams

import ru.lorrevio.client.model.api.IStreamContent
import ru.lorrevio.client.model.api.ISuspiciousness
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

import com.google.gson.annotations.SerializedName

class SuspiciousnessContent(
    @SerializedName("isSuspicious")
    override val isSuspicious: Boolean
): ChannelContent(), IStreamContent, ISuspiciousness {
    override val contentType: Int
        get() = 11
}
