/*
 * Reports the state of an incognito request as four independent flags.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IApiData;
import ru.lorrevio.client.v2.network.api.data.IIncognitoStatus;

public class IncognitoStatusResponse extends RetrofitResponseApi5 implements IIncognitoStatus, IApiData {
    /**
     * Each flag defaults to false when its key is missing, and nothing here keeps the flags
     * mutually exclusive.
     */
    @SerializedName("isApproved") private boolean mIsApproved;
    @SerializedName("isDeclined") private boolean mIsDeclined;
    @SerializedName("isPending") private boolean mIsPending;
    @SerializedName("isSent") private boolean mIsSent;


    @Override
    public boolean isApproved() {
        return mIsApproved;
    }

    @Override
    public boolean isDeclined() {
        return mIsDeclined;
    }

    @Override
    public boolean isPending() {
        return mIsPending;
    }

    @Override
    public boolean isSent() {
        return mIsSent;
    }
}
