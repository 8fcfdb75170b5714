/*
 * Response carrying a single enabled flag read by Gson; isEnabled returns it, and it stays false
 * when the key is missing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import ru.lorrevio.client.v2.network.api.data.IEroticPhotosEnabled;

import com.google.gson.annotations.SerializedName;

public class EroticPhotosEnabled extends RetrofitResponseApi6
        implements IEroticPhotosEnabled{

    @SerializedName("enabled")
    private boolean mEnabled;

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }
}
