/*
 * Read-only view of a sent gift: its sender, its catalogue item, its text and whether it is
 * public.
 */
package ru.lorrevio.client.model.api;

import ru.lorrevio.client.model.StreamGift;
import ru.lorrevio.client.model.api.v6.stream.StreamUserProfileFull;

public interface IStreamGift {
    int getId();

    StreamUserProfileFull getSender();

    StreamGift getStreamGift();

    String getText();

    boolean isPublic();

}
