/*
 * Wrapper for the "vip" array of subscription entries, returned through ISubscriptionsList as a
 * wildcard list. The getter yields null when the key is absent, as its Nullable annotation
 * declares.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.v2.network.api.data.ISubscriptionService;
import ru.lorrevio.client.v2.network.api.data.ISubscriptionsList;

public class SubscriptionsList implements ISubscriptionsList {

    @SerializedName("vip")
    @Nullable
    private List<SubscriptionService> mVipSubscriptions;

    @Nullable
    @Override
    public List<? extends ISubscriptionService> getVipSubscriptions() {
        return mVipSubscriptions;
    }

}
