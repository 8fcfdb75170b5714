/*
 * Gson-filled response that holds a contact count and a contact list.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import java.util.List;

import ru.lorrevio.client.model.api.v5.Contact;
import ru.lorrevio.client.v2.network.api.data.IContacts;

import com.google.gson.annotations.SerializedName;

public class ContactsResponse extends PlaceCodeResponse implements IContacts {

    /**
     * Read from the count key separately from the list, so it need not equal the list's size.
     */
    @SerializedName("count")
    private int mContactsCount;

    @SerializedName("contacts")
    private List<Contact> mContacts;

    @Override
    public int getContactsCount() {
        return mContactsCount;
    }

    @Override
    public List<? extends ru.lorrevio.client.core_module.entities.Contact> getContactsNew() {
        return mContacts;
    }
}
