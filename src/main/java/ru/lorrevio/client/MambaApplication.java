package ru.lorrevio.client;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import ru.lorrevio.client.api.retrofit.MambaCookieManager;
import ru.lorrevio.client.ui.TypefaceKeeper;
import ru.lorrevio.client.v2.domain.initialization.controller.IInitializationController;
import ru.lorrevio.client.v2.injection.Injector;

/**
 * The application: holds the process-wide context, the device class and the activity in front, builds the
 * injection graph and starts the initialization phases that no screen starts (app start, login screen,
 * foreground, background).
 */
public class MambaApplication extends Application implements HasAndroidInjector {

    public static final String TAG = MambaApplication.class.getSimpleName();

    /** Initialization phases started here; the others are started by the splash, login and auth code. */
    public static final int APP_PHASE = 0;
    public static final int LOGIN_SCREEN_PHASE = 4;
    public static final int APP_FOREGROUND_PHASE = 5;
    public static final int APP_BACKGROUND_PHASE = 7;

    public static final boolean isDebug = BuildConfig.DEBUG;
    /** The developer settings entry is shown in debug builds only. */
    public static final boolean developerSettingsEnabled = BuildConfig.DEBUG;

    @Nullable
    private static MambaApplication instance;
    private static boolean tablet;
    @Nullable
    private static TypefaceKeeper typefaceKeeper;
    private static final MutableLiveData<Activity> currentActivityLiveData = new MutableLiveData<>();

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    IInitializationController initializationController;

    public static MambaApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Nullable
    public static Context getContextOrNull() {
        return instance;
    }

    /** Smallest width of 600dp and more: screens open as dialogs and may turn to landscape. */
    public static boolean isTablet() {
        return tablet;
    }

    public static TypefaceKeeper getTypefaceKeeper() {
        return typefaceKeeper;
    }

    /** The activity created last that is not yet destroyed. */
    @Nullable
    public static Activity getCurrentActivity() {
        return currentActivityLiveData.getValue();
    }

    public static LiveData<Activity> getCurrentActivityLiveData() {
        return currentActivityLiveData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        tablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        typefaceKeeper = new TypefaceKeeper(this);
        MambaCookieManager.initialize();

        createInjector();
        initializationController.startPhaseWithCallback(APP_PHASE,
                () -> initializationController.startPhase(LOGIN_SCREEN_PHASE));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                initializationController.startPhase(APP_FOREGROUND_PHASE);
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                initializationController.startPhase(APP_BACKGROUND_PHASE);
            }
        });
    }

    /** Builds the component (ru.lorrevio.client.v2.injection.Injector) and injects this application. */
    private void createInjector() {
        new Injector(this);
        Injector.getComponent().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    private static final class CurrentActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            currentActivityLiveData.setValue(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // Returning to an activity under another one makes it current again.
            currentActivityLiveData.setValue(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (currentActivityLiveData.getValue() == activity) {
                currentActivityLiveData.setValue(null);
            }
        }
    }
}
