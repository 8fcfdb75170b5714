/*
 * Body carrying the push token to unregister, under token.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class UnregisterPushConsumerRequest extends RetrofitRequestApi6 {

    @SerializedName("token")
    public String token;
}
