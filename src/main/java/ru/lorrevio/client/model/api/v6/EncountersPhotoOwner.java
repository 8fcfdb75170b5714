/*
 * Groups the photo owner's profile, details, photo counters and statuses, which Gson reads from
 * sibling keys.
 */
package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IEncountersPhotoOwner;

import com.google.gson.annotations.SerializedName;

public class EncountersPhotoOwner implements IEncountersPhotoOwner {
    @SerializedName("profile")
    private Profile mProfile;

    @SerializedName("profileDetails")
    private ProfileDetails mProfileDetails;

    @SerializedName("photoCounters")
    private PhotoCounters mPhotoCounters;

    @SerializedName("statuses")
    private ProfileStatuses mStatuses;

    @Override
    public PhotoCounters getPhotoCounters() {
        return mPhotoCounters;
    }

    @Override
    public Profile getProfile() {
        // Statuses arrive beside the profile, not inside it, so each call copies them into the
        // profile when they are present; when they are null, the profile keeps whatever it already
        // holds.
        if (mStatuses != null) {
            mProfile.setProfileStatuses(mStatuses);
        }
        return mProfile;
    }

    @Override
    public ProfileDetails getProfileDetails() {
        return mProfileDetails;
    }

    @Override
    public ProfileStatuses getStatuses() {
        return mStatuses;
    }
}
