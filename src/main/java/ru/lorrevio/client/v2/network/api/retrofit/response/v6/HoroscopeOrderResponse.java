/*
 * Carries the "url" string returned for a horoscope order, null when the field is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

public class HoroscopeOrderResponse extends RetrofitResponseApi6 {
    @SerializedName("url")
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }
}
