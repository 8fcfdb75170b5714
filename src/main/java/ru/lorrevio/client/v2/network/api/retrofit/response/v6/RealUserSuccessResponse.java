/*
 * Response whose only payload is the "isSuccess" flag. A missing key leaves the flag false, so
 * absence reads the same as failure.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IRealUserSuccess;

public class RealUserSuccessResponse extends RetrofitResponseApi6 implements IRealUserSuccess {

    @SerializedName("isSuccess")
    private boolean mIsSuccess;

    @Override
    public boolean isSuccess() {
        return mIsSuccess;
    }
}
