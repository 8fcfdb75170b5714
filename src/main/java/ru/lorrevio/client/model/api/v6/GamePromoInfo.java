package ru.lorrevio.client.model.api.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IGamePromoInfo;

/**
 * The game promo of the system settings ("theGamePromo"); a field absent from the JSON stays false or null.
 */
public class GamePromoInfo implements IGamePromoInfo {

    @SerializedName("enabled")
    private boolean mEnabled;

    @SerializedName("url")
    private String mUrl;

    @Override
    public boolean getEnabled() {
        return mEnabled;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
