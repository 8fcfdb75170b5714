/*
 * Lazily created singleton that decides whether a reminder should be shown and supplies its
 * interval. The constructor has the component inject the account gateway, so the gateway is set
 * before either method can use it.
 */
package ru.lorrevio.client.v2.utils;

import javax.inject.Inject;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.injection.Injector;

public final class ReminderUtils  {

    @Inject
    IAccountGateway mAccountGateway;

    public static ReminderUtils instance;
    public ReminderUtils() {
        // Value injection
        Injector.getComponent().inject(this);
    }

    public static ReminderUtils getInstance() {
        if (instance == null) {
            instance = new ReminderUtils();
        }
        return instance;
    }

    public int getReminderInterval() {
        // Value in hours
        int reminderInterval = 24;
        // The result is in seconds: 24 * 60 * 60 = 86400.
        return reminderInterval * 60 * 60;
    }

    public boolean shouldShowReminder(ISessionSettingsGateway sessionSettingsGateway) {
        boolean sessionValid = sessionSettingsGateway.isReminderProcessed();
        // Once the session has processed the reminder, it is never shown again.
        if (sessionValid) {
            return false;
        }
        // Otherwise the reminder is shown only while the account's user id is 0L.
        boolean shouldShowReminder = mAccountGateway.getUserId() == 0L;
        return shouldShowReminder;
    }

}
