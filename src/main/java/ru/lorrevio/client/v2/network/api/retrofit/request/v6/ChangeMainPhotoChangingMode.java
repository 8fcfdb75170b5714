/*
 * Body that sends a MainPhotoChangingMode under the key mode. The value is set only by the
 * constructor.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.v6.MainPhotoChangingMode;

public class ChangeMainPhotoChangingMode extends RetrofitRequestApi6 {

    @SerializedName("mode")
    private MainPhotoChangingMode mMode;

    public ChangeMainPhotoChangingMode(MainPhotoChangingMode mode) {
        mMode = mode;
    }
}
