/*
 * Contract for messenger filter settings: four boolean flags about senders and a gender filter
 * value.
 */
package ru.lorrevio.client.v2.network.api.data;

import ru.lorrevio.client.model.GenderFilter;

public interface IMessengerFilterSettings {

    boolean isOnlyVip();
    boolean isOnlyFromVerifiedByPhoto();
    boolean isAvailableMessagesOnlyFromVerifiedByPhoto();
    boolean isOnlyLiked();
    GenderFilter getGenderFilter();
}
