/*
 * Builds OpenAppStoreReviewInteractor objects by holding one provider for each constructor
 * dependency and, on each get(), taking a value from each provider and passing both to
 * newInstance(). create() wraps the two providers into a factory, and newInstance() is the direct
 * constructor call for callers that already hold the objects.
 */
package ru.lorrevio.client.v3.domain.interactors.open_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.SystemCalls;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenAppStoreReviewInteractor_Factory implements Factory<OpenAppStoreReviewInteractor> {
  public final Provider<SystemCalls> systemCallsProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public OpenAppStoreReviewInteractor_Factory(Provider<SystemCalls> systemCallsProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    this.systemCallsProvider = systemCallsProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
  }

  @Override
  public OpenAppStoreReviewInteractor get() {
    // Each call asks both providers again, so whether the same SystemCalls or settings gateway
    // instance is reused depends on how each provider is scoped, not on this factory.
    return newInstance(systemCallsProvider.get(), appSettingsGatewayProvider.get());
  }

  public static OpenAppStoreReviewInteractor_Factory create(
      Provider<SystemCalls> systemCallsProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    return new OpenAppStoreReviewInteractor_Factory(systemCallsProvider, appSettingsGatewayProvider);
  }

  public static OpenAppStoreReviewInteractor newInstance(SystemCalls systemCalls,
      IAppSettingsGateway appSettingsGateway) {
    return new OpenAppStoreReviewInteractor(systemCalls, appSettingsGateway);
  }
}
