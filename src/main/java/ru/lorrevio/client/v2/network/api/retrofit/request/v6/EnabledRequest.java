/*
 * Immutable body with one boolean sent under enabled, not under enable as in EnableRequest.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class EnabledRequest extends RetrofitRequestApi6 {

    @SerializedName("enabled")
    private final boolean mEnabled;

    public EnabledRequest(boolean enabled) {
        mEnabled = enabled;
    }
}
