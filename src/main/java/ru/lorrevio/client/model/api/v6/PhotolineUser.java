package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IPhotolineUser;

import unnamed.ApiField;

/**
 * Photoline user profile whose fields are filled from API keys named in the ApiField annotations;
 * the status-derived flags read false whenever the statuses block is absent.
 */
public class PhotolineUser implements IPhotolineUser {
    @ApiField("age")
    private int mAge;
    @ApiField("locationIds")
    private Location mLocationId;
    @ApiField("locationName")
    private String mLocationName;
    @ApiField("gender")
    private String mGender;
    @ApiField("name")
    private String mName;
    @ApiField("isVip")
    private boolean mIsVip;
    @ApiField("aid")
    private int mAnketaId;
    @ApiField("statuses")
    private ProfileStatuses mStatuses;

    @Override
    public int getAge() {
        return mAge;
    }

    @Override
    public int getAnketaId() {
        return mAnketaId;
    }

    @Override
    public String getGender() {
        return mGender;
    }

    @Override
    public boolean getHasVerifiedPhoto() {
        // Each step is null-checked, so a missing statuses object or a missing verified-photo
        // entry yields false, not an exception.
        return mStatuses != null && mStatuses.getHasVerifiedPhoto() != null
            && mStatuses.getHasVerifiedPhoto().isOn();
    }

    @Override
    public String getLocationName() {
        return mLocationName;
    }

    @Override
    public String getUserName() {
        return mName;
    }

    @Override
    public boolean isOnline() {
        // Same null-tolerant chain as the verified-photo check: no statuses or no online entry
        // means offline.
        return mStatuses != null && mStatuses.getOnline() != null
                && mStatuses.getOnline().isOn();
    }

    @Override
    public boolean isVip() {
        return mIsVip;
    }
}
