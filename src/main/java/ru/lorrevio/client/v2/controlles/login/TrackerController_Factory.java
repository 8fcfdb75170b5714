/*
 * Supplies TrackerController instances to Dagger. The factory holds one provider per constructor
 * argument. get() pulls an account gateway, a cookies sync controller and an endpoint repository
 * from those providers and passes all three to the constructor through newInstance.
 */
package ru.lorrevio.client.v2.controlles.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.controlles.CookiesSyncController;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackerController_Factory implements Factory<TrackerController> {
  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<CookiesSyncController> cookiesSyncControllerProvider;

  public final Provider<EndpointRepository> endpointRepositoryProvider;

  public TrackerController_Factory(Provider<IAccountGateway> accountGatewayProvider,
      Provider<CookiesSyncController> cookiesSyncControllerProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
    this.cookiesSyncControllerProvider = cookiesSyncControllerProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
  }

  @Override
  public TrackerController get() {
    // Java evaluates arguments left to right, so the three providers are queried in constructor
    // order. Nothing is cached here, so every call yields a new controller, and the Singleton
    // scope above is recorded only as metadata.
    return newInstance(accountGatewayProvider.get(), cookiesSyncControllerProvider.get(), endpointRepositoryProvider.get());
  }

  public static TrackerController_Factory create(Provider<IAccountGateway> accountGatewayProvider, Provider<CookiesSyncController> cookiesSyncControllerProvider, Provider<EndpointRepository> endpointRepositoryProvider) {
    return new TrackerController_Factory(accountGatewayProvider, cookiesSyncControllerProvider, endpointRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies.
   */
  public static TrackerController newInstance(IAccountGateway accountGateway, CookiesSyncController cookiesSyncController, EndpointRepository endpointRepository) {
    return new TrackerController(accountGateway, cookiesSyncController, endpointRepository);
  }
}
