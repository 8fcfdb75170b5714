/*
 * Body whose only field is a password, written under password.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class CheckPasswordRequest extends RetrofitRequestApi6 {

    @SerializedName("password")
    private String mPassword;

    public CheckPasswordRequest(String password) {
        mPassword = password;
    }
}
