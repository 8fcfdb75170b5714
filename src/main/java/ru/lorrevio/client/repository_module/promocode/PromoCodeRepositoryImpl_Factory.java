/*
 * Builds PromoCodeRepositoryImpl objects for Dagger. Each get() call reads the three stored
 * providers and hands their values to newInstance, which calls the repository constructor. A
 * component wires the providers in through create, and newInstance lets a caller pass dependencies
 * it already holds.
 */
package ru.lorrevio.client.repository_module.promocode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * The Singleton scope recorded here is read when a component is built; get() itself keeps no
 * instance, so each call returns a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PromoCodeRepositoryImpl_Factory implements Factory<PromoCodeRepositoryImpl> {
  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<Scopes> scopesProvider;

  public PromoCodeRepositoryImpl_Factory(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider) {
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.api6Provider = api6Provider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public PromoCodeRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order:
    // settings gateway, then Api6, then Scopes.
    return newInstance(appSettingsGatewayProvider.get(), api6Provider.get(), scopesProvider.get());
  }

  public static PromoCodeRepositoryImpl_Factory create(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider) {
    return new PromoCodeRepositoryImpl_Factory(appSettingsGatewayProvider, api6Provider, scopesProvider);
  }

  /**
   * Skips the providers entirely; argument order must match the PushRepository constructor's
   * parameter order.
   */
  public static PromoCodeRepositoryImpl newInstance(IAppSettingsGateway appSettingsGateway,
      Api6 api6, Scopes scopes) {
    return new PromoCodeRepositoryImpl(appSettingsGateway, api6, scopes);
  }
}
