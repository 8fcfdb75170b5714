/*
 * Holds one channel event decoded by Gson, with an action, identity, key, limit, lifetime, cursor,
 * channel name and payload. Numeric fields stay 0 when their keys are absent. The payload can also
 * be replaced after parsing through setContent.
 */
package ru.lorrevio.client.model.api.v6.comet;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IChannelContent;
import ru.lorrevio.client.model.api.IChannelData;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

public class ChannelData implements IChannelData {
    @SerializedName("action")
    private String mAction;

    @SerializedName("identity")
    private String mIdentity;

    @SerializedName("key")
    private String mKey;

    @SerializedName("limit")
    private int mLimit;

    @SerializedName("lifetime")
    private int mLifetime;

    @SerializedName("cursor")
    private long mCursor;

    @SerializedName("channel")
    private String mName;

    @SerializedName("content")
    private ChannelContent mContent;

    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Null when the JSON had no "content" key and setContent has not been called since.
     */
    @Nullable
    @Override
    public IChannelContent getContent() {
        return mContent;
    }

    @Override
    public long getCursor() {
        return mCursor;
    }

    @Override
    public String getIdentity() {
        return mIdentity;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public int getLifetime() {
        return mLifetime;
    }

    @Override
    public int getLimit() {
        return mLimit;
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * Swaps in a payload object. Because the field's declared type is the base ChannelContent,
     * Gson on its own builds that base class, whose getContentType returns -1.
     */
    public void setContent(ChannelContent content) {
        mContent = content;
    }
}
