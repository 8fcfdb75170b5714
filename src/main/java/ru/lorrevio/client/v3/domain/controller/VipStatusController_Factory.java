/*
 * Supplies VipStatusController instances. On each get() it fetches a MambaNetworkCallsManager and
 * an IAccountGateway from the stored providers and passes them, in that order, to the controller
 * constructor through newInstance. The static create() only wraps the providers, so nothing is
 * resolved until get() runs.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VipStatusController_Factory implements Factory<VipStatusController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public VipStatusController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.managerProvider = managerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public VipStatusController get() {
    // Java evaluates arguments left to right, so the manager provider is asked first. If it
    // throws, the gateway provider is never called and no controller is built.
    return newInstance(managerProvider.get(), accountGatewayProvider.get());
  }

  public static VipStatusController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new VipStatusController_Factory(managerProvider, accountGatewayProvider);
  }

  public static VipStatusController newInstance(MambaNetworkCallsManager manager,
      IAccountGateway accountGateway) {
    return new VipStatusController(manager, accountGateway);
  }
}
