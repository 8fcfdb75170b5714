/*
 * Creates NotificationResourcesProvider objects from Android Resources. create stores the
 * Resources provider, and get reads it on each call and builds a new instance through newInstance.
 */
package ru.lorrevio.client.android.notifications;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationResourcesProvider_Factory implements Factory<NotificationResourcesProvider> {
  public final Provider<Resources> resourcesProvider;

  public NotificationResourcesProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NotificationResourcesProvider get() {
    // Resources are fetched at call time, so a Resources object supplied later by the graph is the
    // one used.
    return newInstance(resourcesProvider.get());
  }

  public static NotificationResourcesProvider_Factory create(
      Provider<Resources> resourcesProvider) {
    return new NotificationResourcesProvider_Factory(resourcesProvider);
  }

  /**
   * Direct construction path for callers that already hold Resources.
   */
  public static NotificationResourcesProvider newInstance(Resources resources) {
    return new NotificationResourcesProvider(resources);
  }
}
