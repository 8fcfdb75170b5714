/*
 * Read-only user record whose fields Gson fills from the JSON keys named in the annotations,
 * exposed through the IPhotolineUser getters. Age, name, gender, location name, VIP flag and
 * profile id are returned as stored, while the online and verified-photo flags are derived from
 * the nested statuses object.
 */
package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IPhotolineUser;

import com.google.gson.annotations.SerializedName;

public class PhotolineUser implements IPhotolineUser {
    @SerializedName("age")
    private int mAge;
    @SerializedName("locationIds")
    private Location mLocationId;
    @SerializedName("locationName")
    private String mLocationName;
    @SerializedName("gender")
    private String mGender;
    @SerializedName("name")
    private String mName;
    @SerializedName("isVip")
    private boolean mIsVip;
    @SerializedName("aid")
    private int mAnketaId;
    @SerializedName("statuses")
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
        // Yields false when statuses or its verified-photo entry is absent, so a partial payload
        // reads as not verified; only an entry whose isOn() is true gives true.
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
        // Same null-guarded pattern as the verified-photo check: a missing statuses object or
        // online entry reads as offline.
        return mStatuses != null && mStatuses.getOnline() != null
                && mStatuses.getOnline().isOn();
    }

    @Override
    public boolean isVip() {
        return mIsVip;
    }
}
