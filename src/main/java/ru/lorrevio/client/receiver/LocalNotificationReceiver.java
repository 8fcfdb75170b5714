/*
 * Turns local notification broadcasts into reminders: onReceive reads the "notification" extra,
 * and only the value "reminder" reaches showReminder. That method injects its dependencies and
 * shows the notification if ReminderUtils, given the session gateway, allows it.
 */
package ru.lorrevio.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import ru.lorrevio.client.android.notifications.NotificationController;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.utils.ReminderUtils;

public class LocalNotificationReceiver extends BroadcastReceiver{
    public final String logTag = getClass().getSimpleName();
    @Inject
    NotificationController mNotificationController;
    @Inject
    ISessionSettingsGateway mSessionGateway;
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String notificationType = intent.getStringExtra("notification");
        // A missing extra is logged and dropped here, before the equals call below could
        // dereference null.
        if (notificationType == null) {
            LogHelper.logVerbose(logTag, "Notification type: null");
            return;
        }

        LogHelper.logVerbose(logTag, "Notification type: " + notificationType);
        if (notificationType.equals("reminder")) {
            showReminder(context);
        }

    }

    public final void showReminder(Context context) {
        // Injecting only here means other notification types never touch the component; both
        // injected fields stay null until this line runs.
        Injector.getComponent().inject(this);
        
        LogHelper.logVerbose(logTag, "Show reminder");
        if (!ReminderUtils.getInstance().shouldShowReminder(mSessionGateway)) return;

        mNotificationController.showReminderNotification(context);
        
    }
    
}
