/*
 * Creates SearchResultRepositoryImpl from five inputs: a local database source, a network source,
 * the session settings gateway, the Api6 client and Scopes. Each get() call resolves every
 * provider and passes the values through newInstance to the constructor. create builds the factory
 * from the same five providers, in the same order as the constructor parameters.
 */
package ru.lorrevio.client.repository_module.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.search.SearchResultDbSource;
import ru.lorrevio.client.core_module.search.SearchResultNetworkSource;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * With the Singleton scope recorded, a component can cache one repository, while get() here makes
 * a new one each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchResultRepositoryImpl_Factory implements Factory<SearchResultRepositoryImpl> {
  public final Provider<SearchResultDbSource> searchResultDbSourceProvider;

  public final Provider<SearchResultNetworkSource> searchResultNetworkSourceProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  /**
   * Api6 is supplied alongside the dedicated network source, so the repository receives two
   * separate network inputs.
   */
  public final Provider<Api6> api6Provider;

  public final Provider<Scopes> scopesProvider;

  public SearchResultRepositoryImpl_Factory(
      Provider<SearchResultDbSource> searchResultDbSourceProvider,
      Provider<SearchResultNetworkSource> searchResultNetworkSourceProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<Api6> api6Provider, Provider<Scopes> scopesProvider) {
    this.searchResultDbSourceProvider = searchResultDbSourceProvider;
    this.searchResultNetworkSourceProvider = searchResultNetworkSourceProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.api6Provider = api6Provider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public SearchResultRepositoryImpl get() {
    // Providers are resolved left to right: database source, network source, session gateway,
    // Api6, Scopes. A provider that throws stops the rest.
    return newInstance(searchResultDbSourceProvider.get(), searchResultNetworkSourceProvider.get(), sessionSettingsGatewayProvider.get(), api6Provider.get(), scopesProvider.get());
  }

  public static SearchResultRepositoryImpl_Factory create(
      Provider<SearchResultDbSource> searchResultDbSourceProvider,
      Provider<SearchResultNetworkSource> searchResultNetworkSourceProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<Api6> api6Provider, Provider<Scopes> scopesProvider) {
    return new SearchResultRepositoryImpl_Factory(searchResultDbSourceProvider, searchResultNetworkSourceProvider, sessionSettingsGatewayProvider, api6Provider, scopesProvider);
  }

  /**
   * The two search sources come first and Scopes last; callers passing values by position must
   * follow this exact order.
   */
  public static SearchResultRepositoryImpl newInstance(
      SearchResultDbSource searchResultDbSource,
      SearchResultNetworkSource searchResultNetworkSource,
      ISessionSettingsGateway sessionSettingsGateway, Api6 api6, Scopes scopes) {
    return new SearchResultRepositoryImpl(searchResultDbSource, searchResultNetworkSource, sessionSettingsGateway, api6, scopes);
  }
}
