/*
 * Resolves a profile id to its location string, using the "d" list that Gson builds out of userId
 * and locationString pairs.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.v2.network.api.data.ILocationStringsByProfile;

public class LocationStringsByProfileResponse extends RetrofitResponseApi6 implements ILocationStringsByProfile {

    @SerializedName("d")
    private List<ProfileLocationInfo> mProfileLocationMap;

    @Nullable
    @Override
    public String getLocationByProfileId(int profileId) {
        // Linear scan that returns the first matching entry, so with duplicate ids the earlier one
        // wins; for [{userId: 5, ...}, {userId: 7, ...}] a lookup of 7 checks two entries, and a
        // lookup of 9 falls through to null.
        for (ProfileLocationInfo pLocationInfo : mProfileLocationMap) {
            if (profileId == ProfileLocationInfo.getUserIdOf(pLocationInfo)) {
                return pLocationInfo.getLocationString();
            }
        }

        return null;
    }

    public final static class ProfileLocationInfo {
        @SuppressWarnings("FieldCanBeLocal")
        @SerializedName("userId")
        private int mUserId;

        @SerializedName("locationString")
        private String mLocationString;

        /**
         * Private constructor; instances come from Gson.
         */
        private ProfileLocationInfo() {}

        /**
         * @return ИД анкеты
         */
        public static int getUserIdOf(ProfileLocationInfo profileLocationInfo) {
            return profileLocationInfo.mUserId;
        }

        /**
         * @return ИД анкеты
         */
        public int getUserId() {
            return mUserId;
        }

        /**
         * @return Строка с местоположением
         */
        public String getLocationString() {
            return mLocationString;
        }
    }
}
