/*
 * Holds one contact folder's counters as a messenger channel event. Gson fills the fields from the
 * JSON keys named in @SerializedName, and the IFolderCounterEvent getters return them unchanged.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IFolderCounterEvent;
import ru.lorrevio.client.model.api.IMessengerContent;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

/**
 * Counters of one contact folder: its contacts and its unread ones.
 */
public class MessengerContentFolderCounter extends ChannelContent implements IMessengerContent, IFolderCounterEvent {

    @SerializedName("folderId")
    private long mFolderId;

    /**
     * A missing key leaves a count at 0, so an absent counter reads the same as an empty folder.
     */
    @SerializedName("contactsCount")
    private int mContactsCount;

    @SerializedName("countUnread")
    private int mCountUnread;

    @Override
    public long getFolderId() {
        return mFolderId;
    }

    @Override
    public int getContactsCount() {
        return mContactsCount;
    }

    @Override
    public int getCountUnread() {
        return mCountUnread;
    }
}
