/*
 * Dagger factory that builds an EncountersController from one network calls manager provider.
 * Unlike the Singleton-scoped controller factories, its scope metadata is empty, so the controller
 * is recorded as unscoped.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EncountersController_Factory implements Factory<EncountersController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public EncountersController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public EncountersController get() {
    // A new controller is created and the provider resolved again on every call; nothing here
    // keeps an instance between calls.
    return newInstance(managerProvider.get());
  }

  public static EncountersController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider) {
    return new EncountersController_Factory(managerProvider);
  }

  public static EncountersController newInstance(MambaNetworkCallsManager manager) {
    return new EncountersController(manager);
  }
}
