/*
 * Builds GooglePlayBillingConnectionRepository objects for dependency injection from two
 * providers, one for the Application and one for the AnalyticsManager. The component hands the
 * providers to create() or to the constructor. get() then pulls one value from each and passes
 * both to newInstance(), which calls the repository constructor directly.
 */
package ru.lorrevio.client.billing;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.analytics.AnalyticsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GooglePlayBillingConnectionRepository_Factory implements Factory<GooglePlayBillingConnectionRepository> {
  public final Provider<Application> applicationProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public GooglePlayBillingConnectionRepository_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public GooglePlayBillingConnectionRepository get() {
    return newInstance(applicationProvider.get(), analyticsManagerProvider.get());
  }

  public static GooglePlayBillingConnectionRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new GooglePlayBillingConnectionRepository_Factory(applicationProvider, analyticsManagerProvider);
  }

  public static GooglePlayBillingConnectionRepository newInstance(Application application,
      AnalyticsManager analyticsManager) {
    return new GooglePlayBillingConnectionRepository(application, analyticsManager);
  }
}
