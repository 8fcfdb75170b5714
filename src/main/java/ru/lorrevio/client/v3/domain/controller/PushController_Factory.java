/*
 * Creates PushController from a provider of the network calls manager. The provider is stored by
 * the constructor and create(), and it is called only in get(), which builds a new controller
 * every time. The singleton scope is carried only as annotation metadata.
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
public final class PushController_Factory implements Factory<PushController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public PushController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public PushController get() {
    return newInstance(managerProvider.get());
  }

  public static PushController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider) {
    return new PushController_Factory(managerProvider);
  }

  /**
   * Direct construction without a provider.
   */
  public static PushController newInstance(MambaNetworkCallsManager manager) {
    return new PushController(manager);
  }
}
