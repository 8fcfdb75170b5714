/*
 * Builds SettingsController from a network calls manager provider and an account gateway provider.
 * The empty ScopeMetadata marks the binding as unscoped. get() resolves both providers and
 * constructs a new controller on every call, so two requests never share a SettingsController
 * through this factory.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsController_Factory implements Factory<SettingsController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  /**
   * Supplies the account gateway that is passed as the second constructor argument.
   */
  public final Provider<IAccountGateway> accountGatewayProvider;

  public SettingsController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.managerProvider = managerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public SettingsController get() {
    // The manager provider is called before the gateway provider, in left-to-right order.
    return newInstance(managerProvider.get(), accountGatewayProvider.get());
  }

  public static SettingsController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new SettingsController_Factory(managerProvider, accountGatewayProvider);
  }

  public static SettingsController newInstance(MambaNetworkCallsManager manager,
      IAccountGateway accountGateway) {
    return new SettingsController(manager, accountGateway);
  }
}
