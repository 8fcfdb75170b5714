package ru.lorrevio.client.v2.network.api.data.notification.subscriptions;

import androidx.annotation.Nullable;

/**
 * One notification subscription that the user can switch on or off.
 */
public interface INotificationSubscription {
    long getId();

    String getName();

    String getDescription();

    boolean isSubscribed();

    @Nullable
    String getCname();

    void setSubscribed(boolean subscribed);
}
