package ru.lorrevio.client.model.api.v6.comet.content.messenger;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IAutodeleteContactEvent;
import ru.lorrevio.client.model.api.IMessengerContent;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

/**
 * The contact was deleted automatically; it carries both the contact's user id and the contact id.
 */
public class MessengerAutodeleteContactEvent extends ChannelContent implements IMessengerContent, IAutodeleteContactEvent {

    @SerializedName("contactUserId")
    private long mContactUserId;

    @SerializedName("contactId")
    private long mContactId;

    @Override
    public long getContactUserId() {
        return mContactUserId;
    }

    @Override
    public long getContactId() {
        return mContactId;
    }
}
