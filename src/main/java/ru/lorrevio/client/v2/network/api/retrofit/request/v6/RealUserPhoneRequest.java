/*
 * Body with a phone number and a password, both sent as strings.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class RealUserPhoneRequest extends RetrofitRequestApi6 {

    @SerializedName("phone")
    public String phone;
    @SerializedName("password")
    public String password;
}
