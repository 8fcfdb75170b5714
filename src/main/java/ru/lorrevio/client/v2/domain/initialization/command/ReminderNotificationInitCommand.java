/*
 * Initialization step that clears any pending reminder alarm and, when the session settings allow
 * it, schedules a repeating one. onExecute builds the broadcast PendingIntent, looks up the
 * AlarmManager and cancels alarms for that intent. It then asks ReminderUtils whether a reminder
 * should be shown and, if so, calls scheduleReminder, which relies on the alarmManager field set
 * earlier in onExecute.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import dagger.Lazy;

import javax.inject.Inject;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.receiver.LocalNotificationReceiver;
import ru.lorrevio.client.util.IntentUtils;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.utils.ReminderUtils;

public class ReminderNotificationInitCommand extends BaseInitializationCommand {

    public AlarmManager alarmManager;

    @Inject
    Lazy<ISessionSettingsGateway> mSessionSettingsGateway;

    public ReminderNotificationInitCommand() {
        Injector.getComponent().inject(this);
    }

    @Override
    public void onExecute() {
        PendingIntent intent = createReminderIntent(MambaApplication.getContext());

        alarmManager = (AlarmManager) MambaApplication.getContext().getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent has the same target class and request code 0 on every run, so it
        // matches any alarm an earlier run scheduled. Cancelling it first means that, when
        // shouldShowReminder returns false, no reminder alarm stays set.
        alarmManager.cancel(intent);

        if (ReminderUtils.getInstance().shouldShowReminder(mSessionSettingsGateway.get())) {
            scheduleReminder(intent);
        }

        notifyFinish();
    }

    /**
     * Example: an interval of 3600 seconds becomes 3,600,000 ms, so the first broadcast fires one
     * hour after now by wall-clock time and then repeats every hour, waking the device if needed.
     * Call this only after onExecute has set alarmManager.
     */
    public final void scheduleReminder(PendingIntent intent) {
        long intervalSeconds = ReminderUtils.getInstance().getReminderInterval();
        long intervalMilliseconds = intervalSeconds * 1000;

        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + intervalMilliseconds,
            intervalMilliseconds,
            intent
        );
    }

    public final PendingIntent createReminderIntent(Context context) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.putExtra("notification", "reminder");
        return PendingIntent.getBroadcast(context, 0, intent, IntentUtils.cancelCurrentFlags());
    }

}
