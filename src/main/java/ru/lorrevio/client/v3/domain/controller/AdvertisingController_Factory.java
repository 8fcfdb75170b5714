/*
 * Dagger-style factory that builds an AdvertisingController from the network calls manager held by
 * a public provider field.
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
public final class AdvertisingController_Factory implements Factory<AdvertisingController> {
  // No constructor here sets this field, so it must be assigned before get(), which dereferences
  // it.
  public Provider<MambaNetworkCallsManager> managerProvider;

  @Override
  public AdvertisingController get() {
    return newInstance(managerProvider.get());
  }

  public static AdvertisingController newInstance(MambaNetworkCallsManager manager) {
    return new AdvertisingController(manager);
  }
}
