/*
 * Response that exposes the "allowed" flag, which stays false when the key is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

public class VideoRewardAllowResponse extends RetrofitResponseApi6 {

    @SerializedName("allowed")
    protected boolean mIsAllowed = false;

    public boolean isAllowed() {
        return mIsAllowed;
    }
}
