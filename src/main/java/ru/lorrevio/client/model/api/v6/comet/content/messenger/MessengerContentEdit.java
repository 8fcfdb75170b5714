/*
 * Holds an edit event of a messenger channel. Gson fills the three fields from the JSON keys named
 * in @SerializedName, and the IMessageEditEvent getters return them unchanged.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IMessageEditEvent;
import ru.lorrevio.client.model.api.IMessengerContent;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

/**
 * The sender replaced the text of the message "messageId".
 */
public class MessengerContentEdit extends ChannelContent implements IMessengerContent, IMessageEditEvent {

    @SerializedName("messageId")
    private long mMessageId;

    /**
     * Null when the JSON has no "newText" key, because Gson leaves an absent field at its default.
     */
    @SerializedName("newText")
    private String mNewText;

    @SerializedName("senderId")
    private long mSenderId;

    @Override
    public long getMessageId() {
        return mMessageId;
    }

    @Override
    public String getNewText() {
        return mNewText;
    }

    @Override
    public long getSenderId() {
        return mSenderId;
    }
}
