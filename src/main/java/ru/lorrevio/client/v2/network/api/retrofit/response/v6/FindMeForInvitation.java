/*
 * Exposes the response's "hidden" flag through IFindMeForInvitation, reading false when Gson finds
 * no such key.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IFindMeForInvitation;

public class FindMeForInvitation extends RetrofitResponseApi6 implements IFindMeForInvitation {
    @SerializedName("hidden")
    private boolean mIsHidden;

    @Override
    public boolean isHidden() {
        return mIsHidden;
    }
}
