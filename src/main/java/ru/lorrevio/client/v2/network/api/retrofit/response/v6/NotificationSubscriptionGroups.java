/*
 * Gson-mapped response with two lists of notification subscriptions, one read from "emailGroups"
 * and one from "pushGroups". Both are exposed through the subscription-groups interface as
 * wildcard lists.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription;
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscriptionGroups;

public class NotificationSubscriptionGroups extends RetrofitResponseApi6 implements INotificationSubscriptionGroups {

    @SerializedName("emailGroups")
    private List<NotificationSubscription> mEmailGroup;

    @SerializedName("pushGroups")
    private List<NotificationSubscription> mPushGroup;

    /**
     * Returns the deserialized list itself, so it is null when the JSON lacks the key.
     */
    @Override
    public List<? extends INotificationSubscription> getEmailGroup() {
        return mEmailGroup;
    }

    @Override
    public List<? extends INotificationSubscription> getPushGroup() {
        return mPushGroup;
    }
}
