package ru.lorrevio.client.v2.network.api.data;

import androidx.annotation.Nullable;

/**
 * Location strings of several profiles, looked up by profile id.
 */
public interface ILocationStringsByProfile extends IApiData {
    @Nullable
    String getLocationByProfileId(int profileId);
}
