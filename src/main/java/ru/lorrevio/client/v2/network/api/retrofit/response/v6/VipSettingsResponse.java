/*
 * Response that maps three flags (invisible mode, hidden age, hidden last access time) and an age
 * range read from "ageFilter". All four are exposed through IVipSettings. The flags are false and
 * the range is null when their keys are missing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.v6.AgeRange;
import ru.lorrevio.client.v2.network.api.data.IVipSettings;

public class VipSettingsResponse extends RetrofitResponseApi6 implements IVipSettings {

    @SerializedName("invisibleMode")
    private boolean mInvisibleModeEnabled;

    @SerializedName("hiddenAge")
    private boolean mAgeHidden;

    @SerializedName("hiddenLastAccessTime")
    private boolean mLastAccessTimeHidden;

    @SerializedName("ageFilter")
    private AgeRange mAgeRange;

    /**
     * Returns the AgeRange read from the "ageFilter" key unchanged.
     */
    @Override
    public AgeRange getMessageFilterAge() {
        return mAgeRange;
    }

    @Override
    public boolean isAgeHidden() {
        return mAgeHidden;
    }

    @Override
    public boolean isInvisibleEnabled() {
        return mInvisibleModeEnabled;
    }

    @Override
    public boolean isLastAccessTimeHidden() {
        return mLastAccessTimeHidden;
    }
}
