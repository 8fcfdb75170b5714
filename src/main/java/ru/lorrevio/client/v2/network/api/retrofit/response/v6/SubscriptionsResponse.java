/*
 * Response that nests a SubscriptionsList under "subscriptions" and implements the same list
 * interface by delegating to it.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.v2.network.api.data.ISubscriptionService;
import ru.lorrevio.client.v2.network.api.data.ISubscriptionsList;

public class SubscriptionsResponse extends RetrofitResponseApi6 implements ISubscriptionsList {

    @SerializedName("subscriptions")
    @Nullable
    private SubscriptionsList mSubscriptionsList;

    @Nullable
    @Override
    public List<? extends ISubscriptionService> getVipSubscriptions() {
        // A missing "subscriptions" object yields null rather than an empty list. Callers
        // therefore see the same null whether the outer object or the inner "vip" array is absent.
        if(mSubscriptionsList == null) {
            return null;
        }
        return mSubscriptionsList.getVipSubscriptions();
    }
}
