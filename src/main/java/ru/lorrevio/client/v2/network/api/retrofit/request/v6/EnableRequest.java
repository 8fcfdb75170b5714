/*
 * Immutable body with one boolean, sent under the key enable.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class EnableRequest extends RetrofitRequestApi6 {

    @SerializedName("enable")
    private final boolean mEnable;

    public EnableRequest(boolean enable) {
        mEnable = enable;
    }
}
