/*
 * Channel stream content with fixed content type 10 that carries a diamonds balance, which Gson
 * reads from the availableDiamonds field.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams

import ru.lorrevio.client.model.api.IDiamondsBalance
import ru.lorrevio.client.model.api.IStreamContent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

import com.google.gson.annotations.SerializedName

class DiamondsContent(
    @SerializedName("availableDiamonds")
    override val diamonds: Int
): ChannelContent(), IStreamContent, IDiamondsBalance {
    override val contentType: Int
        get() = 10
}
