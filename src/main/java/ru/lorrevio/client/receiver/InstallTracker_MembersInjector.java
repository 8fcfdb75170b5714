/*
 * Fills the mAnalyticsManager field of InstallTracker: injectMembers fetches a manager from
 * analyticsManagerProvider and hands it to the static injectMAnalyticsManager, which writes the
 * package-private field directly.
 */
package ru.lorrevio.client.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v2.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstallTracker_MembersInjector implements MembersInjector<InstallTracker> {
  // Must be assigned before injectMembers runs, since that method dereferences it.
  public Provider<AnalyticsManager> analyticsManagerProvider;

  @Override
  public void injectMembers(InstallTracker instance) {
    injectMAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.receiver.InstallTracker.mAnalyticsManager")
  public static void injectMAnalyticsManager(InstallTracker instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }
}
