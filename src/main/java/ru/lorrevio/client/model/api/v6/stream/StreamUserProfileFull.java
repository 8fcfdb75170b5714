/*
 * Holds a full stream user profile (distance, ignore flag, location and the profile itself),
 * filled by Gson and read through IStreamUserProfileFull, plus a theme id derived from the
 * profile.
 */
package ru.lorrevio.client.model.api.v6.stream;

import ru.lorrevio.client.model.api.IProfile;
import ru.lorrevio.client.model.api.IStreamUserProfileFull;
import ru.lorrevio.client.model.api.IUserLocation;
import ru.lorrevio.client.model.api.v6.Profile;
import ru.lorrevio.client.model.api.v6.UserLocation;

import com.google.gson.annotations.SerializedName;

public class StreamUserProfileFull implements IStreamUserProfileFull {
    @SerializedName("distance")
    private int mDistance;

    /**
     * The JSON "ignored" flag, returned by getIgnored().
     */
    @SerializedName("ignored")
    private boolean mIsIgnored;

    @SerializedName("location")
    private UserLocation mLocation;

    @SerializedName("profile")
    private Profile mProfile;

    @Override
    public int getDistance() {
        return mDistance;
    }

    @Override
    public boolean getIgnored() {
        return mIsIgnored;
    }

    @Override
    public IUserLocation getLocation() {
        return mLocation;
    }

    @Override
    public IProfile getProfile() {
        return mProfile;
    }

    @Override
    public int getUserThemeId() {
        // Returns -1 when the profile is absent, otherwise the profile's own theme id, so -1
        // stands for a missing profile.
        if (mProfile == null) {
            return -1;
        }
        return mProfile.getThemeId();
    }
}
