/*
 * Creates HappyStoriesController objects from a provider of the network calls manager. create()
 * only stores the provider and does not call it; the provider is first called in get(), which
 * passes the manager to newInstance and builds a new controller on every call, whatever the
 * singleton annotation records.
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
public final class HappyStoriesController_Factory implements Factory<HappyStoriesController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public HappyStoriesController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public HappyStoriesController get() {
    return newInstance(managerProvider.get());
  }

  public static HappyStoriesController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider) {
    return new HappyStoriesController_Factory(managerProvider);
  }

  /**
   * Builds the controller directly, without any provider, when a manager is already at hand.
   */
  public static HappyStoriesController newInstance(MambaNetworkCallsManager manager) {
    return new HappyStoriesController(manager);
  }
}
