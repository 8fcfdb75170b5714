/*
 * Builds AdvertisingRepositoryImpl for Dagger from an app settings gateway, an account gateway, an
 * ad source factory and an Api6 client. Providers are captured once by the constructor, resolved
 * only inside get(), and handed to newInstance, which calls the repository constructor. No
 * instance is kept, so repeated get() calls build separate repositories even though the class
 * records Singleton scope.
 */
package ru.lorrevio.client.repository_module.advertising;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.controlles.advertising.AdSourceFactory;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingRepositoryImpl_Factory implements Factory<AdvertisingRepositoryImpl> {
  /**
   * Written once by the constructor and never reassigned; the four value types all differ, so
   * passing providers in the wrong order fails to compile instead of swapping dependencies.
   */
  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<AdSourceFactory> adSourceFactoryProvider;

  public final Provider<Api6> apiProvider;

  public AdvertisingRepositoryImpl_Factory(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AdSourceFactory> adSourceFactoryProvider, Provider<Api6> apiProvider) {
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.adSourceFactoryProvider = adSourceFactoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AdvertisingRepositoryImpl get() {
    // Fetches the four values in argument order, settings gateway first and Api6 last; an
    // exception from any provider stops the chain before the repository constructor runs.
    return newInstance(appSettingsGatewayProvider.get(), accountGatewayProvider.get(), adSourceFactoryProvider.get(), apiProvider.get());
  }

  /**
   * Same as calling the constructor directly; no argument is checked or wrapped.
   */
  public static AdvertisingRepositoryImpl_Factory create(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AdSourceFactory> adSourceFactoryProvider, Provider<Api6> apiProvider) {
    return new AdvertisingRepositoryImpl_Factory(appSettingsGatewayProvider, accountGatewayProvider, adSourceFactoryProvider, apiProvider);
  }

  /**
   * Entry point for callers that already hold ready instances, and the single place the repository
   * constructor is called from this class.
   */
  public static AdvertisingRepositoryImpl newInstance(IAppSettingsGateway appSettingsGateway,
      IAccountGateway accountGateway, AdSourceFactory adSourceFactory, Api6 api) {
    return new AdvertisingRepositoryImpl(appSettingsGateway, accountGateway, adSourceFactory, api);
  }
}
