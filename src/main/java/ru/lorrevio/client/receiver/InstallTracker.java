/*
 * Forwards Play Store install-referrer broadcasts to analytics: onReceive injects the analytics
 * manager, then ignores any intent whose action differs.
 */
package ru.lorrevio.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.injection.Injector;

/**
 * Broadcast Receiver that will be triggered by Google Play Store to track user install
 */
public class InstallTracker extends BroadcastReceiver {

    public final String logTag = getClass().getSimpleName();
    @Inject
    AnalyticsManager mAnalyticsManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fields start null because the system, not Dagger, creates receivers, so injection must
        // come before mAnalyticsManager is used below.
        Injector.getComponent().inject(this);

        // Calling equals on the constant rejects a null action without throwing a
        // NullPointerException.
        if("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            LogHelper.logInfo(logTag, String.format("onReceive action=%s; extra=%s ", intent.getAction(), intent.getExtras()));
            mAnalyticsManager.trackInstall(context, intent);
        }
    }
}
