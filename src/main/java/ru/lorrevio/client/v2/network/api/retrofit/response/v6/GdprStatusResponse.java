/*
 * Exposes "consentGivenAt" through IGdprStatus as a raw long; an absent key leaves 0, and no unit
 * conversion is applied here.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IGdprStatus;

public class GdprStatusResponse extends RetrofitResponseApi6 implements IGdprStatus {

    @SerializedName("consentGivenAt")
    private long mConsentGivenAt;

    @Override
    public long consentGivenAt() {
        return mConsentGivenAt;
    }
}
