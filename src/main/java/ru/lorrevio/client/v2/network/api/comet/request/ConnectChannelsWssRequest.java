/*
 * Socket request body built from ChannelParameters and serialized by Gson as channels, lifetime
 * and timeout.
 */
package ru.lorrevio.client.v2.network.api.comet.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.v6.comet.ChannelParameters;
import ru.lorrevio.client.model.api.v6.comet.channel.Channel;

public class ConnectChannelsWssRequest implements ISocketsRequest {

    /**
     * Starts empty and only grows in the constructor.
     */
    @SerializedName("channels")
    private List<Channel> mChannels = new ArrayList<>();

    @SerializedName("lifetime")
    private int mLifetime;

    @SerializedName("timeout")
    private int mTimeout;

    /**
     * Throws NullPointerException if params or its channel list is null.
     */
    public ConnectChannelsWssRequest(ChannelParameters params) {
        mLifetime = params.getLifetime();
        mTimeout = params.getTimeout();
        // Copies the channel references into this list, so later changes to the params list do not
        // change the request.
        mChannels.addAll(params.getChannels());
    }
}
