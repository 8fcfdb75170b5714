/*
 * Builds SharingController from a provider of the network calls manager. The constructor and
 * create() only store the provider. get() calls the provider and passes the manager to
 * newInstance, creating a new controller every time, since the singleton annotation causes no
 * caching here.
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
public final class SharingController_Factory implements Factory<SharingController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public SharingController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SharingController get() {
    return newInstance(managerProvider.get());
  }

  public static SharingController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider) {
    return new SharingController_Factory(managerProvider);
  }

  /**
   * Direct construction path that needs no provider.
   */
  public static SharingController newInstance(MambaNetworkCallsManager manager) {
    return new SharingController(manager);
  }
}
