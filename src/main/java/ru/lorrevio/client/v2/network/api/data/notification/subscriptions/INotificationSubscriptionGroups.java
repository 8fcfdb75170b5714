/*
 * Supplies notification subscriptions split into two lists, one for email and one for push; the
 * wildcard lets implementers return lists of any subtype.
 */
package ru.lorrevio.client.v2.network.api.data.notification.subscriptions;

import java.util.List;

public interface INotificationSubscriptionGroups {
    List<? extends INotificationSubscription> getEmailGroup();

    List<? extends INotificationSubscription> getPushGroup();
}
