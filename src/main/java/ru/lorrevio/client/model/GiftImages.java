/*
 * Gson fills the large, medium and small image URLs from the keys of the same names. The getters
 * expose them read-only and return null for any key absent from the JSON.
 */
package ru.lorrevio.client.model;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IGiftImages;

public class GiftImages implements IGiftImages {

    @SerializedName("large")
    private String mLargeUrl;

    @SerializedName("medium")
    private String mMediumUrl;

    @SerializedName("small")
    private String mSmallUrl;

    @Override
    public String getLargeUrl() {
        return mLargeUrl;
    }

    @Override
    public String getMediumUrl() {
        return mMediumUrl;
    }

    @Override
    public String getSmallUrl() {
        return mSmallUrl;
    }
}
