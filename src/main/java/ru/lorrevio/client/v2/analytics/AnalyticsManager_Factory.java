/*
 * Dagger factory that builds AnalyticsManager from an AnalyticsEndpointsFactory taken from a
 * provider. create() only wraps the provider. get() asks the provider on every call and passes the
 * result to newInstance(), which calls the constructor directly. The class caches nothing itself,
 * so the singleton scope named in the metadata does not stop get() from building a new manager
 * each time.
 */
package ru.lorrevio.client.v2.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  public final Provider<AnalyticsEndpointsFactory> analyticsEndpointsFactoryProvider;

  public AnalyticsManager_Factory(
      Provider<AnalyticsEndpointsFactory> analyticsEndpointsFactoryProvider) {
    this.analyticsEndpointsFactoryProvider = analyticsEndpointsFactoryProvider;
  }

  @Override
  public AnalyticsManager get() {
    return newInstance(analyticsEndpointsFactoryProvider.get());
  }

  public static AnalyticsManager_Factory create(
      Provider<AnalyticsEndpointsFactory> analyticsEndpointsFactoryProvider) {
    return new AnalyticsManager_Factory(analyticsEndpointsFactoryProvider);
  }

  // This static entry point lets callers that already hold an endpoints factory skip the provider.
  public static AnalyticsManager newInstance(AnalyticsEndpointsFactory analyticsEndpointsFactory) {
    return new AnalyticsManager(analyticsEndpointsFactory);
  }
}
