/*
 * Describes a channel to stop following. It has the same name and size fields as Channel but no
 * cursor, so its JSON carries only channel, min_size and max_size. Because equals requires the
 * exact same class, an UnsubscribeChannel never equals a Channel with the same name.
 */
package ru.lorrevio.client.model.api.v6.comet.channel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class UnsubscribeChannel implements IChannel {

    @SerializedName("channel")
    private String mName;

    @SerializedName("min_size")
    private int mMinSize;

    @SerializedName("max_size")
    private int mMaxSize;

    private static final int CHANNEL_MIN_SIZE_DEFAULT = 1;

    private static final int CHANNEL_MAX_SIZE_DEFAULT = 10;

    public UnsubscribeChannel(String channel, int minSize, int maxSize) {
        mName = channel;
        mMinSize = minSize;
        mMaxSize = maxSize;
    }

    /**
     * Fills in minimum size 1 and maximum size 10.
     */
    public UnsubscribeChannel(String channel) {
        this(channel, CHANNEL_MIN_SIZE_DEFAULT, CHANNEL_MAX_SIZE_DEFAULT);
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * Compares names ignoring case. A null name makes the object equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (mName == null) return false;
        return mName.equalsIgnoreCase(((UnsubscribeChannel) o).mName);
    }

    @Override
    public int hashCode() {
        if (mName == null) {
            return super.hashCode();
        }
        return mName.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        if (TextUtils.isEmpty(mName)) {
            return super.toString();
        }

        return mName;
    }
}
