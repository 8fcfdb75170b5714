package ru.lorrevio.client.model.api.v6.comet.channel;

import com.google.gson.annotations.SerializedName;

/**
 * Channel subscription that also sends a cursor, so delivery can resume from that position.
 */
public class CursorChannel extends Channel {
    @SerializedName("cursor")
    private long mCursor;

    public CursorChannel(String channelName, long cursor) {
        super(channelName);
        mCursor = cursor;
    }
}
