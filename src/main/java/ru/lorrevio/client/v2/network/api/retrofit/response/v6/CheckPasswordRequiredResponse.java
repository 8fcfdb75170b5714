/*
 * Exposes the response's "required" flag as an IPasswordRequirement; Gson fills the field, and an
 * absent key reads as false.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.verification.IPasswordRequirement;

public class CheckPasswordRequiredResponse extends RetrofitResponseApi6 implements IPasswordRequirement {
    @SerializedName("required")
    private boolean mIsRequired;

    @Override
    public boolean isRequired() {
        return mIsRequired;
    }
}
