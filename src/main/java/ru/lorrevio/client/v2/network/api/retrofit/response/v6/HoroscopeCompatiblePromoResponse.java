/*
 * Adds the "compatible" target to the personal horoscope promo fields inherited from
 * HoroscopePersonalPromoResponse, so one Gson parse fills both sets.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.v6.CompatibleHoroscopeTarget;

public class HoroscopeCompatiblePromoResponse extends HoroscopePersonalPromoResponse {

    @SerializedName("compatible")
    private CompatibleHoroscopeTarget mTarget;

    public CompatibleHoroscopeTarget getTarget() {
        return mTarget;
    }
}
