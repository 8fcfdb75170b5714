/*
 * Sends coordinates as double lat and lng, which keeps the precision that RetrofitRequestApi5
 * loses by casting to float.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class UpdateCoordRequest extends RetrofitRequestApi6 {

    @SerializedName("lat")
    private final double mLatitude;

    @SerializedName("lng")
    private final double mLongitude;

    public UpdateCoordRequest(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }
}
