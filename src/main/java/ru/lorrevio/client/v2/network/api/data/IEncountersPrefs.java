package ru.lorrevio.client.v2.network.api.data;

import androidx.annotation.Nullable;

import ru.lorrevio.client.model.api.IAgeRange;
import ru.lorrevio.client.model.api.ILocation;
import ru.lorrevio.client.model.api.ILocationName;

/**
 * Search preferences for encounters.
 */
public interface IEncountersPrefs {
    ILocation getLocation();
    ILocationName getLocationName();
    String getGender();
    boolean isNearMe();
    IAgeRange getAgeRange();
    /**
     * Only the height range is marked nullable; absent when no height filter applies.
     */
    @Nullable IAgeRange getHeightRange();
}
