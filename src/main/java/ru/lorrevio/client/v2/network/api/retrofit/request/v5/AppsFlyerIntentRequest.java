/*
 * Request body whose three fields Gson writes under the JSON keys in their annotations: an
 * attribution id, an advertising id sent as idfa, and install data as a string map.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class AppsFlyerIntentRequest extends RetrofitRequestApi5 {

    @SerializedName("appsflyerId")
    private String mAppsFlyerId;

    @SerializedName("idfa")
    private String mAdsId;

    @SerializedName("installData")
    private Map<String, String> mInstallData;

    public AppsFlyerIntentRequest(String appsFlyerId, String adsId,
                                  Map<String, String> installData) {
        mAppsFlyerId = appsFlyerId;
        mAdsId = adsId;
        mInstallData = installData;
    }

}
