/*
 * Builds GiftsController instances from a provider of the network calls manager. get() takes a
 * manager from the provider and passes it to newInstance, so every call returns a new controller;
 * the singleton scope is only recorded in the annotation, and nothing here keeps the instance.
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
public final class GiftsController_Factory implements Factory<GiftsController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public GiftsController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GiftsController get() {
    // The provider is asked again on each call, so whether two controllers share one manager
    // depends only on that provider.
    return newInstance(managerProvider.get());
  }

  public static GiftsController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider) {
    return new GiftsController_Factory(managerProvider);
  }

  public static GiftsController newInstance(MambaNetworkCallsManager manager) {
    return new GiftsController(manager);
  }
}
