/*
 * Builds the request body that lists the channels to follow, together with a lifetime and a
 * timeout, using the JSON keys "lifetime", "timeout" and "channels".
 */
package ru.lorrevio.client.model.api.v6.comet;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.v6.comet.channel.Channel;

public class ChannelParameters {

    private final static int DEFAULT_TIMEOUT = 120;

    private final static int DEFAULT_LIFETIME = 600;

    @SerializedName("lifetime")
    private int mLifetime;

    @SerializedName("timeout")
    private int mTimeout;

    @SerializedName("channels")
    private List<Channel> mChannels = new ArrayList<>();

    /**
     * Copies the caller's channels into this object's own list, so later changes to the passed
     * list are not seen here. A null list throws NullPointerException.
     */
    public ChannelParameters(int lifetime, int timeout, List<Channel> channelList) {
        mLifetime = lifetime;
        mTimeout = timeout;
        mChannels.addAll(channelList);
    }

    /**
     * Uses lifetime 600 and timeout 120.
     */
    public ChannelParameters(List<Channel> channelList) {
        this(DEFAULT_LIFETIME, DEFAULT_TIMEOUT, channelList);
    }

    /**
     * Returns the internal list itself, so changes made by callers alter what gets serialized.
     */
    public List<Channel> getChannels() {
        return mChannels;
    }

    public int getLifetime() {
        return mLifetime;
    }

    public int getTimeout() {
        return mTimeout;
    }

}
