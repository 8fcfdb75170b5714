/*
 * Builds MambaActivityManager objects for Dagger from an ActivityManager and a String. create
 * wraps the two providers, get reads one value from each at call time, and newInstance passes them
 * straight to the constructor. get keeps no instance, so each call yields a new object; the
 * singleton scope appears here only as metadata.
 */
package ru.lorrevio.client.android;

import android.app.ActivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MambaActivityManager_Factory implements Factory<MambaActivityManager> {
  public final Provider<ActivityManager> activityManagerProvider;

  public final Provider<String> nameProvider;

  public MambaActivityManager_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<String> nameProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public MambaActivityManager get() {
    // Java evaluates arguments left to right, so on every call the ActivityManager provider is
    // queried before the name provider.
    return newInstance(activityManagerProvider.get(), nameProvider.get());
  }

  public static MambaActivityManager_Factory create(Provider<ActivityManager> activityManagerProvider,
      Provider<String> nameProvider) {
    return new MambaActivityManager_Factory(activityManagerProvider, nameProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold both values can construct the
   * object without a factory.
   */
  public static MambaActivityManager newInstance(ActivityManager activityManager, String name) {
    return new MambaActivityManager(activityManager, name);
  }
}
