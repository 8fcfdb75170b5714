/*
 * Dagger factory that builds a ConnectivityController from a single network calls manager
 * provider. create() wraps the provider, and get() resolves it and forwards it to newInstance,
 * which calls the constructor directly.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityController_Factory implements Factory<ConnectivityController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public ConnectivityController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ConnectivityController get() {
    // The provider is resolved again on every call and a new controller is returned; the Singleton
    // scope above is metadata only.
    return newInstance(managerProvider.get());
  }

  public static ConnectivityController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider) {
    return new ConnectivityController_Factory(managerProvider);
  }

  public static ConnectivityController newInstance(MambaNetworkCallsManager manager) {
    return new ConnectivityController(manager);
  }
}
