/*
 * Response that exposes the "email" and "domain" strings through the profile-email interface.
 * Either one is null when its key is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IProfileEmail;

public class ProfileEmailResponse extends RetrofitResponseApi6 implements IProfileEmail {

    @SerializedName("domain")
    private String mDomain;

    @SerializedName("email")
    private String mEmail;

    @Override
    public String getDomain() {
        return mDomain;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }
}
