/*
 * Exposes the "mode" value of the response as an IMainPhotoChangingMode, passing Gson's parsed
 * MainPhotoChangingMode through unchanged, null if the key is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.v6.MainPhotoChangingMode;
import ru.lorrevio.client.v2.network.api.data.IMainPhotoChangingMode;

public class MainPhotoChangingModeResponse extends RetrofitResponseApi6 implements IMainPhotoChangingMode {
    @SerializedName("mode")
    private MainPhotoChangingMode mMode;

    @Override
    public MainPhotoChangingMode getMode() {
        return mMode;
    }
}
