package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IEncountersPhotoOwner;

import unnamed.JsonKey;

/**
 * Photo owner, whose statuses arrive beside the profile and are attached to it on read.
 */
public class EncountersPhotoOwner implements IEncountersPhotoOwner {
    @JsonKey("profile")
    private Profile mProfile;

    @JsonKey("profileDetails")
    private ProfileDetails mProfileDetails;

    @JsonKey("photoCounters")
    private PhotoCounters mPhotoCounters;

    @JsonKey("statuses")
    private ProfileStatuses mStatuses;

    @Override
    public PhotoCounters getPhotoCounters() {
        return mPhotoCounters;
    }

    @Override
    public Profile getProfile() {
        // Copies the statuses into the profile each time it is read, so callers of getProfile see
        // them.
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
