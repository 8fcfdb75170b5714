/*
 * Response that carries the "coins" count as a primitive int, so it reads 0 when the key is
 * absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IPromoCode;

public class PromoCodeResponse extends RetrofitResponseApi6 implements IPromoCode {

    @SerializedName("coins")
    private int mCoins;

    @Override
    public int getCoins() {
        return mCoins;
    }
}
