package ru.lorrevio.client.model.api.v6.comet.content.messenger;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IMessagesReadEvent;
import ru.lorrevio.client.model.api.IMessengerContent;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

/**
 * The user "readBy" has read the messages; the read position is the channel cursor.
 */
public class MessengerContentReadEvent extends ChannelContent implements IMessengerContent, IMessagesReadEvent {

    @SerializedName("readBy")
    private long mReadBy;

    @Override
    public long getReadBy() {
        return mReadBy;
    }
}
