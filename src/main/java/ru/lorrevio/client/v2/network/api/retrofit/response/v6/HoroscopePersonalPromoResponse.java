/*
 * Holds the preview text and recipient of a personal horoscope promo as parsed by Gson;
 * HoroscopeCompatiblePromoResponse extends it, so these keys apply to both responses.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.v6.HoroscopeRecipient;

public class HoroscopePersonalPromoResponse extends RetrofitResponseApi6 {

    @SerializedName("previewText")
    private String mPreviewText;

    @SerializedName("recipient")
    private HoroscopeRecipient mRecipient;

    public String getPreviewText() {
        return mPreviewText;
    }

    public HoroscopeRecipient getRecipient() {
        return mRecipient;
    }
}
