/*
 * Reply to a social photo upload that returns the request id through IIdHolder.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.holder.IIdHolder;

public class UploadSocialPhotosResponse extends RetrofitResponseApi5 implements IIdHolder {

    /**
     * Zero when "requestId" is missing.
     */
    @SerializedName("requestId") private long mRequestId;

    @Override public long getId() {
        return mRequestId;
    }
}
