package ru.lorrevio.client.v2.network.api.data;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The account's subscriptions; null when the server sends none.
 */
public interface ISubscriptionsList {
    @Nullable
    List<? extends ISubscriptionService> getVipSubscriptions();
}
