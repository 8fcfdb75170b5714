/*
 * Dagger factory that builds a GdprController from a single network calls manager provider.
 * create() wraps the provider, and get() resolves it and forwards the result to newInstance.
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
public final class GdprController_Factory implements Factory<GdprController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public GdprController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GdprController get() {
    // Each call resolves the provider and returns a new controller; Singleton scope appears only
    // as metadata here.
    return newInstance(managerProvider.get());
  }

  public static GdprController_Factory create(Provider<MambaNetworkCallsManager> managerProvider) {
    return new GdprController_Factory(managerProvider);
  }

  public static GdprController newInstance(MambaNetworkCallsManager manager) {
    return new GdprController(manager);
  }
}
