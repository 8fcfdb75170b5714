/*
 * Body for an OAuth login by code. Gson writes the four private fields as code, state, vendor and
 * appId, next to the location, language and date type fields that RetrofitRequestApi5 sets in its
 * constructor.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5;

import com.google.gson.annotations.SerializedName;

public class LoginOauthByCodeRequest extends RetrofitRequestApi5{
    @SerializedName("code")
    private String mCode;
    @SerializedName("state")
    private String mState;
    @SerializedName("vendor")
    private String mVendor;
    @SerializedName("appId")
    private String mAppId;

    public LoginOauthByCodeRequest(String code, String state, String vendor, String appId) {
        mCode = code;
        mState = state;
        mVendor = vendor;
        mAppId = appId;
    }
}
