/*
 * Body with one boolean, sent under hidden and set once by the constructor.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class HiddenRequest extends RetrofitRequestApi6 {

    @SerializedName("hidden")
    private boolean mHidden;

    public HiddenRequest(boolean hidden) {
        mHidden = hidden;
    }
}
