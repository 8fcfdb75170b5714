/*
 * Maps the "available" and "mediationType" JSON fields through Gson and exposes them through
 * IAdsSettings, each getter returning the parsed value unchanged; a missing "available" key leaves
 * the flag false.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import ru.lorrevio.client.v2.domain.social.advertising.SourceType;
import ru.lorrevio.client.v2.network.api.data.IAdsSettings;

public class AdsAvailableResponse extends RetrofitResponseApi6 implements IAdsSettings{
    @SerializedName("available")
    private boolean mAvailable;

    @SerializedName("mediationType")
    private SourceType mSourceType;

    @Override
    public @NotNull SourceType getMediationType() {
        return mSourceType;
    }

    @Override
    public boolean isAvailable() {
        return mAvailable;
    }
}
