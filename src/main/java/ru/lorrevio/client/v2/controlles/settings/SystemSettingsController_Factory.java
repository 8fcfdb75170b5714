/*
 * Supplies SystemSettingsController instances to Dagger from eight providers: network calls
 * manager, session settings gateway, Api6, app settings gateway, API feature provider, promotion
 * repository, endpoint repository and Scopes. The constructor only stores the providers.
 * Dependencies are resolved when get() runs, and get() hands them to newInstance in the fixed
 * order that the controller's constructor takes.
 */
package ru.lorrevio.client.v2.controlles.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.data.promo.IPromotionRepository;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository;

/**
 * Records the Singleton scope for Dagger. get() keeps no instance, so this class alone does not
 * make the controller a single shared object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SystemSettingsController_Factory implements Factory<SystemSettingsController> {
  public final Provider<MambaNetworkCallsManager> networkCallsManagerProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  /**
   * Named apiFeaturesProvider but typed as a Provider of ApiFeatureProvider, so its get() yields
   * the ApiFeatureProvider itself.
   */
  public final Provider<ApiFeatureProvider> apiFeaturesProvider;

  public final Provider<IPromotionRepository> promosRepoProvider;

  public final Provider<EndpointRepository> endpointRepositoryProvider;

  public final Provider<Scopes> scopesProvider;

  public SystemSettingsController_Factory(Provider<MambaNetworkCallsManager> networkCallsManagerProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<Api6> api6Provider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<ApiFeatureProvider> apiFeaturesProvider, Provider<IPromotionRepository> promosRepoProvider,
      Provider<EndpointRepository> endpointRepositoryProvider,
      Provider<Scopes> scopesProvider) {
    this.networkCallsManagerProvider = networkCallsManagerProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.api6Provider = api6Provider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.apiFeaturesProvider = apiFeaturesProvider;
    this.promosRepoProvider = promosRepoProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public SystemSettingsController get() {
    // Queries each of the eight providers exactly once, left to right in field order, before
    // constructing. If any provider throws, the call aborts and no controller is built.
    return newInstance(networkCallsManagerProvider.get(), sessionSettingsGatewayProvider.get(), api6Provider.get(), appSettingsGatewayProvider.get(), apiFeaturesProvider.get(), promosRepoProvider.get(), endpointRepositoryProvider.get(), scopesProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same eight providers.
   */
  public static SystemSettingsController_Factory create(Provider<MambaNetworkCallsManager> networkCallsManagerProvider, Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider, Provider<Api6> api6Provider, Provider<IAppSettingsGateway> appSettingsGatewayProvider, Provider<ApiFeatureProvider> apiFeaturesProvider, Provider<IPromotionRepository> promosRepoProvider, Provider<EndpointRepository> endpointRepositoryProvider, Provider<Scopes> scopesProvider) {
    return new SystemSettingsController_Factory(networkCallsManagerProvider, sessionSettingsGatewayProvider, api6Provider, appSettingsGatewayProvider, apiFeaturesProvider, promosRepoProvider, endpointRepositoryProvider, scopesProvider);
  }

  /**
   * Builds a controller directly from resolved dependencies, bypassing the providers. get() routes
   * through here, so both paths construct the controller the same way.
   */
  public static SystemSettingsController newInstance(MambaNetworkCallsManager networkCallsManager, ISessionSettingsGateway sessionSettingsGateway, Api6 api6, IAppSettingsGateway appSettingsGateway, ApiFeatureProvider apiFeaturesProvider, IPromotionRepository promosRepo, EndpointRepository endpointRepository, Scopes scopes) {
    return new SystemSettingsController(networkCallsManager, sessionSettingsGateway, api6, appSettingsGateway, apiFeaturesProvider, promosRepo, endpointRepository, scopes);
  }
}
