/*
 * Creates EncountersRepositoryImpl objects for Dagger from five providers: an encounters database
 * source, Api6, Scopes, an app settings gateway and GraphQl. get() takes one value from each and
 * passes them through newInstance to the constructor; create simply forwards to the constructor.
 */
package ru.lorrevio.client.repository_module.encounters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.encounters.EncountersDbSource;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * The Singleton scope is recorded as metadata only; nothing here keeps the built repository, so
 * each get() call constructs another.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EncountersRepositoryImpl_Factory implements Factory<EncountersRepositoryImpl> {
  public final Provider<EncountersDbSource> encountersDbSourceProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<Scopes> scopesProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<GraphQl> graphQlProvider;

  /**
   * Providers are stored without checks; nothing is fetched until get() runs, so building the
   * factory builds no dependency.
   */
  public EncountersRepositoryImpl_Factory(Provider<EncountersDbSource> encountersDbSourceProvider,
      Provider<Api6> api6Provider, Provider<Scopes> scopesProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<GraphQl> graphQlProvider) {
    this.encountersDbSourceProvider = encountersDbSourceProvider;
    this.api6Provider = api6Provider;
    this.scopesProvider = scopesProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.graphQlProvider = graphQlProvider;
  }

  @Override
  public EncountersRepositoryImpl get() {
    // Arguments are evaluated left to right, so the database source is fetched first and GraphQl
    // last; a failure in one skips the rest.
    return newInstance(encountersDbSourceProvider.get(), api6Provider.get(), scopesProvider.get(), appSettingsGatewayProvider.get(), graphQlProvider.get());
  }

  public static EncountersRepositoryImpl_Factory create(
      Provider<EncountersDbSource> encountersDbSourceProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider, Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<GraphQl> graphQlProvider) {
    return new EncountersRepositoryImpl_Factory(encountersDbSourceProvider, api6Provider, scopesProvider, appSettingsGatewayProvider, graphQlProvider);
  }

  /**
   * Direct path for callers that already hold all five values.
   */
  public static EncountersRepositoryImpl newInstance(
      EncountersDbSource encountersDbSource, Api6 api6, Scopes scopes,
      IAppSettingsGateway appSettingsGateway, GraphQl graphQl) {
    return new EncountersRepositoryImpl(encountersDbSource, api6, scopes, appSettingsGateway, graphQl);
  }
}
