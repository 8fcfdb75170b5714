/*
 * Response that carries a single "url" string, exposed through IVerificationOauth and null when
 * absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.verification.IVerificationOauth;

public class VerificationOauthInfo extends RetrofitResponseApi6 implements IVerificationOauth {
    @SerializedName("url")
    private String mUrl;

    @Override
    public String getUrl() {
        return mUrl;
    }
}
