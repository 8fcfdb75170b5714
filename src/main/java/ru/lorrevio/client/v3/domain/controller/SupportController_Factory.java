/*
 * Creates SupportController from a provider of the network calls manager. The provider is first
 * called in get(), which passes the manager to newInstance and returns a new controller on each
 * call. The singleton scope is only recorded in the annotation.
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
public final class SupportController_Factory implements Factory<SupportController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public SupportController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SupportController get() {
    return newInstance(managerProvider.get());
  }

  public static SupportController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider) {
    return new SupportController_Factory(managerProvider);
  }

  /**
   * Builds the controller directly from a manager that is already resolved.
   */
  public static SupportController newInstance(MambaNetworkCallsManager manager) {
    return new SupportController(manager);
  }
}
