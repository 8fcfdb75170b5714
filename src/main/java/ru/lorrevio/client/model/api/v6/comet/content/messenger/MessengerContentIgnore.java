/*
 * Holds an ignore event of a messenger channel: Gson fills the one field from the "ignoredBy" key,
 * and getIgnoredBy returns it.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IEventIgnore;
import ru.lorrevio.client.model.api.IMessengerContent;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

/**
 * The user "ignoredBy" has put the account on ignore.
 */
public class MessengerContentIgnore extends ChannelContent implements IMessengerContent, IEventIgnore {

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("ignoredBy")
    private long mIgnoredBy;

    @Override
    public long getIgnoredBy() {
        return mIgnoredBy;
    }
}
