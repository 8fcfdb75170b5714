/*
 * Socket request body that Gson writes as a method name plus the channel list under "params".
 */
package ru.lorrevio.client.v2.network.api.comet.request

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.comet.channel.IChannel

class SubscribeChannelsRequest(
    @SerializedName("method")
    private val method: String,
    @SerializedName("params")
    private val channels: List<IChannel>
) : ISocketsRequest
