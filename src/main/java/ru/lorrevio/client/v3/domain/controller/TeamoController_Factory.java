/*
 * Creates TeamoController from a provider of the network calls manager. create() only stores the
 * provider. get() calls it and passes the manager to newInstance, building a new controller on
 * every call, because the singleton scope appears here only as annotation metadata.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TeamoController_Factory implements Factory<TeamoController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public TeamoController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TeamoController get() {
    return newInstance(managerProvider.get());
  }

  public static TeamoController_Factory create(Provider<MambaNetworkCallsManager> managerProvider) {
    return new TeamoController_Factory(managerProvider);
  }

  /**
   * Builds the controller directly from a manager that is already resolved.
   */
  public static TeamoController newInstance(MambaNetworkCallsManager manager) {
    return new TeamoController(manager);
  }
}
