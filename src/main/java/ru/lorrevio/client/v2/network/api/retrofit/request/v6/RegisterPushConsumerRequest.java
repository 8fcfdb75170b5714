/*
 * Push registration body. The Java field versionOs is sent as osVersion, and the other fields use
 * their annotated names.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class RegisterPushConsumerRequest extends RetrofitRequestApi6 {

    @SerializedName("token")
    public String token;
    @SerializedName("dev")
    public boolean dev;
    @SerializedName("osVersion")
    public String versionOs;
    @SerializedName("language")
    public String language;
}
