/*
 * Base class for version 5 request bodies. Its constructor gives each instance the current
 * language code and the last stored location, and the date type field starts as timestamp.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.data.geo.Location;
import ru.lorrevio.client.util.LocaleUtils;
import ru.lorrevio.client.v2.injection.Injector;

public class RetrofitRequestApi5 {
    @SerializedName("lang_id")
    protected String mLanguageId;

    @SerializedName("lat")
    protected float mLatitude;

    @SerializedName("lng")
    protected float mLongitude;

    @SerializedName("dateType")
    protected String mDateType = "timestamp";

    public RetrofitRequestApi5() {
        // The injection component must be available whenever any subclass is constructed, because
        // every constructor reads settings through it.
        Location location = Injector.getComponent().appSettingsGateway().getLastLocation();
        // With no stored location, both coordinates keep their default of 0, so the request is
        // sent with lat 0 and lng 0.
        if (location != null) {
            mLatitude = (float) location.getLatitude();
            mLongitude = (float) location.getLongitude();
        }
        mLanguageId = LocaleUtils.getMambaApiLangCode();
    }
}
