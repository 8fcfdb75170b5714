/*
 * Gift catalogue item that Gson reads from JSON. It exposes the id, the price and the large image
 * URL through IGift.
 */
package ru.lorrevio.client.model;

import ru.lorrevio.client.model.api.IGift;

import com.google.gson.annotations.SerializedName;

public class StreamGift implements IGift {
    @SerializedName("id")
    private int mGiftId;

    @SerializedName("imagesUrls")
    private GiftImages mImagesUrl;

    @SerializedName("key")
    private String mKey;

    @SerializedName("price")
    private int mPrice;

    @Override
    public int getGiftId() {
        return mGiftId;
    }

    @Override
    public String getImageUrl() {
        // The JSON must contain imagesUrls. Without it the nested object stays null and this call
        // throws NullPointerException.
        return mImagesUrl.getLargeUrl();
    }

    @Override
    public int getPrice() {
        return mPrice;
    }

}
