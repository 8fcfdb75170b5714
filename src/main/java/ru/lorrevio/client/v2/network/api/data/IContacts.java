/*
 * API payload with a contact list and a separate contact count, plus a place code through
 * IApiDataEx.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.core_module.entities.Contact;

public interface IContacts extends IApiDataEx {
    List<? extends Contact> getContactsNew();
    int getContactsCount();
}
