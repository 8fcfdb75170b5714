/*
 * API payload for a chat thread: its messages, the recipient contact, the contact request status,
 * call availability, photo restriction rules and URL formats.
 */
package ru.lorrevio.client.v2.network.api.data;

import androidx.annotation.Nullable;

import java.util.List;

import ru.lorrevio.client.core_module.entities.Contact;
import ru.lorrevio.client.core_module.entities.chat.Message;
import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction;
import ru.lorrevio.client.model.UrlFormats;
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus;

public interface IMessages extends IApiData {

    List<Message> getMessages();
    Contact getRecipient();
    /**
     * This is annotated Nullable, so callers must handle a missing request status.
     */
    @Nullable ContactRequestStatus getRequestStatus();
    /**
     * This returns a boxed Boolean rather than a primitive, so unboxing it without a null check
     * can throw.
     */
    Boolean isCallsAvailable();
    PhotoRestriction getPhotoRestriction();
    List<UrlFormats> getUrlFormats();
}
