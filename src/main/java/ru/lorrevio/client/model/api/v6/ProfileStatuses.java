/*
 * Groups thirteen ProfileStatus values for one profile, each read by Gson from its own JSON key
 * such as "vip", "online" or "wink". The group is parcelled by writing each status with
 * writeParcelable and reading them back in the same order, so the constructor and writeToParcel
 * must list the fields identically. Any status may be null, both when its key is missing from the
 * JSON and after unparcelling.
 */
package ru.lorrevio.client.model.api.v6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.lorrevio.client.v2.network.api.retrofit.response.v5.ProfileResponse;

public class ProfileStatuses implements Serializable, Parcelable {

    /**
     * Consecutive int codes 0 to 4 for online states: hidden, offline, then three online levels.
     */
    public static final int ONLINE_STATUS_HIDE = 0;
    public static final int ONLINE_STATUS_OFFLINE = 1;
    public static final int ONLINE_STATUS_ONLINE_1 = 2;
    public static final int ONLINE_STATUS_ONLINE_2 = 3;
    public static final int ONLINE_STATUS_ONLINE_3 = 4;

    /**
     * Android uses this creator to rebuild the group through the parcel constructor.
     */
    public static final Parcelable.Creator<ProfileStatuses> CREATOR = new Parcelable.Creator<ProfileStatuses>() {

        @Override
        public ProfileStatuses createFromParcel(Parcel parcel) {
            return new ProfileStatuses(parcel);
        }

        @Override
        public ProfileStatuses[] newArray(int i) {
            return new ProfileStatuses[i];
        }
    };

    /**
     * Gson leaves a status null when its key is absent, so each getter can return null and callers
     * have to allow for it.
     */
    @SerializedName("sms")
    private ProfileStatus mSms;

    @SerializedName("vip")
    private ProfileStatus mVip;

    @SerializedName("real")
    private ProfileStatus mReal;

    @SerializedName("boostUp")
    private ProfileStatus mBoostUp;

    @SerializedName("geoCoords")
    private ProfileStatus mGeoCoords;

    @SerializedName("online")
    private ProfileStatus mOnline;

    @SerializedName("birthday")
    private ProfileStatus mBirthday;

    @SerializedName("geoDistance")
    private ProfileStatus mGeoDistance;

    @SerializedName("hasVerifiedPhoto")
    private ProfileStatus mHasVerifiedPhoto;

    @SerializedName("intersection")
    private ProfileStatus mIntersection;

    @SerializedName("spaceTimeLocation")
    private ProfileStatus mSpaceTimeLocation;

    @SerializedName("wink")
    private ProfileStatus mWink;

    @SerializedName("inMyFavorites")
    private ProfileStatus mInMyFavorites;

    /**
     * Reads thirteen statuses in the order writeToParcel writes them.
     */
    public ProfileStatuses(Parcel parcel) {
        // readParcelable uses the given loader only to find the class named in the parcel, so any
        // loader able to load ProfileStatus works.
        mSms = parcel.readParcelable(ProfileStatus.class.getClassLoader());
        mVip = parcel.readParcelable(ProfileStatus.class.getClassLoader());
        mReal = parcel.readParcelable(ProfileStatus.class.getClassLoader());
        mBoostUp = parcel.readParcelable(ProfileStatus.class.getClassLoader());
        mGeoCoords = parcel.readParcelable(ProfileStatus.class.getClassLoader());
        mOnline = parcel.readParcelable(ProfileStatus.class.getClassLoader());
        mBirthday = parcel.readParcelable(ProfileStatus.class.getClassLoader());
        mGeoDistance = parcel.readParcelable(ProfileStatus.class.getClassLoader());
        // These reads pass ProfileResponse's loader; by the same rule they succeed as long as that
        // loader can load ProfileStatus.
        mHasVerifiedPhoto = parcel.readParcelable(ProfileResponse.class.getClassLoader());
        mIntersection = parcel.readParcelable(ProfileResponse.class.getClassLoader());
        mSpaceTimeLocation = parcel.readParcelable(ProfileStatus.class.getClassLoader());
        mWink = parcel.readParcelable(ProfileResponse.class.getClassLoader());
        mInMyFavorites = parcel.readParcelable(ProfileStatus.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProfileStatus getBirthday() {
        return mBirthday;
    }

    public ProfileStatus getBoostUp() {
        return mBoostUp;
    }

    public ProfileStatus getGeoCoords() {
        return mGeoCoords;
    }

    public ProfileStatus getGeoDistance() {
        return mGeoDistance;
    }

    public ProfileStatus getHasVerifiedPhoto() {
        return mHasVerifiedPhoto;
    }

    public ProfileStatus getInMyFavorites() {
        return mInMyFavorites;
    }

    public ProfileStatus getIntersection() {
        return mIntersection;
    }

    public ProfileStatus getOnline() {
        return mOnline;
    }

    public ProfileStatus getReal() {
        return mReal;
    }

    public ProfileStatus getSms() {
        return mSms;
    }

    public ProfileStatus getSpaceTimeLocation() {
        return mSpaceTimeLocation;
    }

    public ProfileStatus getVip() {
        return mVip;
    }

    public ProfileStatus getWink() {
        return mWink;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the thirteen fields in the constructor's read order. writeParcelable records a
        // class name before each status, or a null marker for a missing one, and that marker is
        // how readParcelable restores nulls.
        parcel.writeParcelable(mSms, i);
        parcel.writeParcelable(mVip, i);
        parcel.writeParcelable(mReal, i);
        parcel.writeParcelable(mBoostUp, i);
        parcel.writeParcelable(mGeoCoords, i);
        parcel.writeParcelable(mOnline, i);
        parcel.writeParcelable(mBirthday, i);
        parcel.writeParcelable(mGeoDistance, i);
        parcel.writeParcelable(mHasVerifiedPhoto, i);
        parcel.writeParcelable(mIntersection, i);
        parcel.writeParcelable(mSpaceTimeLocation, i);
        parcel.writeParcelable(mWink, i);
        parcel.writeParcelable(mInMyFavorites, i);
    }

}
