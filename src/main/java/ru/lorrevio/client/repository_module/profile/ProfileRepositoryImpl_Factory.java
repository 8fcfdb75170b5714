/*
 * Builds ProfileRepositoryImpl from four providers: a PlaceInSearchNetworkSource, an account
 * gateway, Api6 and GraphQl. Building the factory through create or the constructor stores the
 * providers without calling them, so no dependency is built until get() runs. get() then resolves
 * all four and forwards them to newInstance, the only call of the repository constructor in this
 * class.
 */
package ru.lorrevio.client.repository_module.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.profile.PlaceInSearchNetworkSource;
import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * The singleton scope is recorded only as metadata, and get() makes a new ProfileRepositoryImpl
 * every time it is called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  public final Provider<PlaceInSearchNetworkSource> placeInSearchNetworkSourceProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<GraphQl> graphQlProvider;

  public ProfileRepositoryImpl_Factory(
      Provider<PlaceInSearchNetworkSource> placeInSearchNetworkSourceProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Api6> api6Provider,
      Provider<GraphQl> graphQlProvider) {
    this.placeInSearchNetworkSourceProvider = placeInSearchNetworkSourceProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.api6Provider = api6Provider;
    this.graphQlProvider = graphQlProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Arguments are evaluated left to right, so the place-in-search, gateway, Api6 and GraphQl
    // providers are asked in that order. An exception from any one of them stops construction.
    return newInstance(placeInSearchNetworkSourceProvider.get(), accountGatewayProvider.get(), api6Provider.get(), graphQlProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(
      Provider<PlaceInSearchNetworkSource> placeInSearchNetworkSourceProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Api6> api6Provider,
      Provider<GraphQl> graphQlProvider) {
    return new ProfileRepositoryImpl_Factory(placeInSearchNetworkSourceProvider, accountGatewayProvider, api6Provider, graphQlProvider);
  }

  // Both get() and direct callers rely on this parameter order matching the constructor.
  public static ProfileRepositoryImpl newInstance(
      PlaceInSearchNetworkSource placeInSearchNetworkSource, IAccountGateway accountGateway,
      Api6 api6, GraphQl graphQl) {
    return new ProfileRepositoryImpl(placeInSearchNetworkSource, accountGateway, api6, graphQl);
  }
}
