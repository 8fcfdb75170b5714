/*
 * Builds ProfileController from three providers: the network calls manager, the account gateway
 * and Api6. The constructor and create() store the providers without calling them. get() resolves
 * all three in argument order and hands them to newInstance, which passes them to the
 * ProfileController constructor in the same positions. Each get() yields a new controller, because
 * no instance is kept here.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProfileController_Factory implements Factory<ProfileController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<Api6> apiProvider;

  public ProfileController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Api6> apiProvider) {
    this.managerProvider = managerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileController get() {
    // Evaluation runs left to right, so the manager provider is called first, then the gateway,
    // then Api6; a failure in one of them means the later ones are not called.
    return newInstance(managerProvider.get(), accountGatewayProvider.get(), apiProvider.get());
  }

  public static ProfileController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Api6> apiProvider) {
    return new ProfileController_Factory(managerProvider, accountGatewayProvider, apiProvider);
  }

  /**
   * All three arguments go straight to the constructor in this order.
   */
  public static ProfileController newInstance(MambaNetworkCallsManager manager,
      IAccountGateway accountGateway, Api6 api) {
    return new ProfileController(manager, accountGateway, api);
  }
}
