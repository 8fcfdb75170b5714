/*
 * Dagger factory that builds a CallController from one network calls manager provider. create()
 * wraps the provider, and get() resolves it and passes the result to newInstance, which calls the
 * constructor directly.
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
public final class CallController_Factory implements Factory<CallController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public CallController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CallController get() {
    // Each call yields a new controller; despite the Singleton scope metadata, no instance is kept
    // in this class.
    return newInstance(managerProvider.get());
  }

  public static CallController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider) {
    return new CallController_Factory(managerProvider);
  }

  public static CallController newInstance(MambaNetworkCallsManager manager) {
    return new CallController(manager);
  }
}
