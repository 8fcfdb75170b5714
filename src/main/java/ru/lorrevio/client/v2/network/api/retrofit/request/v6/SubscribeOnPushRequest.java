/*
 * Body with two id lists, sent as subscribed and unsubscribed, so one call can change both.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribeOnPushRequest extends RetrofitRequestApi6 {

    @SerializedName("subscribed")
    public List<Long> subscribedList;
    @SerializedName("unsubscribed")
    public List<Long> unsubscribedList;
}
