/*
 * Supplies app-wide Android platform objects to the graph. The module keeps the application it was
 * built with. provideContext wraps that application's context, and every other method except
 * provideWorkManager takes that Context to look up a system service, a library helper or the
 * resources. Each binding is @Singleton, so each object is fetched once and then shared.
 */
package ru.lorrevio.client.v2.injection.module;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Vibrator;

import androidx.biometric.BiometricManager;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkManager;

import dagger.Provides;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Arrays;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.android.notifications.badge.NotificationBadgeFacade;
import ru.lorrevio.client.android.notifications.badge.NotificationBadgeInteractor;
import ru.lorrevio.client.android.notifications.badge.SamsungOreoBadgeInteractor;
import ru.lorrevio.client.android.notifications.badge.ShortcutBadgerBadgeInteractor;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.shortcut.ShortcutManager;
import ru.lorrevio.client.v3.ui.common.BaseContextWrapper;

@dagger.Module
public class ApplicationModule {

    /**
     * Only provideContext reads this field. The other methods get their context through the graph
     * instead.
     */
    public final MambaApplication application;

    public ApplicationModule(MambaApplication application) {
        this.application = application;
    }

    /**
     * The cast below assumes getSystemService returns an ActivityManager. If it returns null, the
     * generated factory's non-null check throws rather than injecting null, and the same holds for
     * the other system-service providers here.
     */
    @Provides
    @Singleton
    public ActivityManager provideActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    public AudioManager provideAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Provides
    @Singleton
    public BiometricManager provideBiometricManager(Context context) {
        return BiometricManager.from(context);
    }

    /**
     * The wrap is applied to the application context, not to the application object. Because this
     * is the Context every provider here receives, all system services, resources and helpers
     * below come from the wrapped context.
     */
    @Provides
    @Singleton
    public Context provideContext() {
        return BaseContextWrapper.Companion.wrap(application.getApplicationContext());
    }

    @Provides
    @Singleton
    public LocalBroadcastManager provideLocalBroadcastManager(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    @Provides
    @Singleton
    public LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Both badge interactors are built with the same context and passed in this fixed order.
     * Arrays.asList gives the facade a list of fixed size.
     */
    @Provides
    @Singleton
    public NotificationBadgeFacade provideNotificationBadgeFacade(Context context) {
        NotificationBadgeInteractor samsungOreoInteractor = new SamsungOreoBadgeInteractor(context);
        NotificationBadgeInteractor shortcutBadgerInteractor = new ShortcutBadgerBadgeInteractor(context);

        return new NotificationBadgeFacade(Arrays.asList(
                samsungOreoInteractor,
                shortcutBadgerInteractor
        ));
    }

    @Provides
    @Singleton
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    public NotificationManagerCompat provideNotificationManagerCompat(Context context) {
        return NotificationManagerCompat.from(context);
    }

    @Named("package_name")
    @Provides
    @Singleton
    public String providePackageName(Context context) {
        return context.getPackageName();
    }

    @Provides
    @Singleton
    public PhoneNumberUtil providePhoneNumberUtil(Context context) {
        return PhoneNumberUtil.createInstance(context);
    }

    @Provides
    @Singleton
    public Resources provideResources(Context context) {
        return context.getResources();
    }

    @Provides
    @Singleton
    public ShortcutManager provideShortcutManager(Context context, Scopes scopes) {
        return new ShortcutManager(context, scopes);
    }

    @Provides
    @Singleton
    public Vibrator provideVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Unlike the rest, this ignores the Context binding and uses the no-argument getInstance. That
     * call throws IllegalStateException if WorkManager has not been initialized when this binding
     * is first requested.
     */
    @Provides
    @Singleton
    public WorkManager provideWorkManager() {
        return WorkManager.getInstance();
    }
}
