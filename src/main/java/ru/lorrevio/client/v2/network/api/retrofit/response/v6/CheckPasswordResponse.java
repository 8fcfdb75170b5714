/*
 * Exposes the boolean "result" field as whether the checked password was correct; an absent field
 * reads as false.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.ICheckPassword;

public class CheckPasswordResponse extends RetrofitResponseApi6 implements ICheckPassword {
    @SerializedName("result")
    private boolean mResult;

    @Override
    public boolean isPasswordCorrect() {
        return mResult;
    }
}
