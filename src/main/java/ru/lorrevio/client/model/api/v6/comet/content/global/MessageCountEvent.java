/*
 * Carries the messenger's message counters from a global comet channel. Gson fills both fields
 * from the JSON, and a key that is absent leaves its count at 0.
 */
package ru.lorrevio.client.model.api.v6.comet.content.global;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IMessageCountEvent;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

/**
 * Messenger counter: the unread messages and all messages.
 */
public class MessageCountEvent extends ChannelContent implements IMessageCountEvent, IGlobalContent {

    /**
     * The count of unread messages, separate from the total below.
     */
    @SerializedName("countUnread")
    private int mCountUnread;

    @SerializedName("countAll")
    private int mCountAll;

    @Override
    public int getCountUnread() {
        return mCountUnread;
    }

    @Override
    public int getCountAll() {
        return mCountAll;
    }
}
