/*
 * Messenger payload that carries a message object, a time string, a message id and contact list
 * flags, decoded by Gson from the keys "object", "time", "msgid" and "contactListFlags".
 * getContentType is not overridden, so it reports the base value -1.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IMessageEvent;
import ru.lorrevio.client.model.api.IMessengerContent;
import ru.lorrevio.client.model.api.v5.chat.ContactListFlags;
import ru.lorrevio.client.model.api.v5.chat.Message;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

public class MessengerContentMessage extends ChannelContent implements IMessengerContent, IMessageEvent {

    @SerializedName("object")
    private Message mMessage;

    @SerializedName("time")
    private String mTime;

    @SerializedName("msgid")
    private int mId;

    @SerializedName("contactListFlags")
    private ContactListFlags contactListFlags;

    @Override
    public ContactListFlags getContactListFlags() {
        return contactListFlags;
    }

    /**
     * Returns the parsed v5 Message through the core_module Message return type. The cast-free
     * return means the v5 type must be assignable to it.
     */
    @Override
    public ru.lorrevio.client.core_module.entities.chat.Message getMessage() {
        return mMessage;
    }

    @Override
    public int getMessageId() {
        return mId;
    }

    @Override
    public String getTime() {
        return mTime;
    }

    /**
     * Includes only the message, not the time, id or flags.
     */
    @Override
    public String toString() {
        return "MessengerContentMessage{" +
                "mMessage=" + mMessage +
                '}';
    }
}
