/*
 * Balance update that Gson reads from JSON. It reports a float value under content type
 * TYPE_BALANCE.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams;

import ru.lorrevio.client.model.api.IStreamBalance;
import ru.lorrevio.client.model.api.IStreamContent;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

import com.google.gson.annotations.SerializedName;

public class StreamContentBalance extends ChannelContent implements IStreamContent, IStreamBalance {
    /**
     * Gson leaves this at 0.0 when the JSON has no "value" key.
     */
    @SerializedName("value")
    private float mBalance;

    @Override
    public float getBalance() {
        return mBalance;
    }

    @Override
    public int getContentType() {
        return IStreamContent.TYPE_BALANCE;
    }

}
