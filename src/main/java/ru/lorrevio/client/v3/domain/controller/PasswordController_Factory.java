/*
 * Builds PasswordController from a provider of the network calls manager and a provider of Api6.
 * get() resolves both providers and calls newInstance, which passes them to the constructor in the
 * same order. A new controller results from each get(); the singleton annotation is only metadata,
 * and nothing is kept by this class.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PasswordController_Factory implements Factory<PasswordController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<Api6> apiProvider;

  public PasswordController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api6> apiProvider) {
    this.managerProvider = managerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PasswordController get() {
    // The manager provider is called before the Api6 provider because Java evaluates arguments
    // left to right.
    return newInstance(managerProvider.get(), apiProvider.get());
  }

  public static PasswordController_Factory create(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api6> apiProvider) {
    return new PasswordController_Factory(managerProvider, apiProvider);
  }

  /**
   * Keep this parameter order in step with PasswordController's constructor.
   */
  public static PasswordController newInstance(MambaNetworkCallsManager manager, Api6 api) {
    return new PasswordController(manager, api);
  }
}
