/*
 * Creates SearchController from a network calls manager provider and an Api6 provider. create()
 * and the constructor only store the providers. get() resolves both and passes them to
 * newInstance. Every call produces a new controller, because the singleton scope appears only in
 * the annotation.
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
public final class SearchController_Factory implements Factory<SearchController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<Api6> apiProvider;

  public SearchController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api6> apiProvider) {
    this.managerProvider = managerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchController get() {
    // The providers are called in argument order, manager before Api6, and both are called again
    // on every call.
    return newInstance(managerProvider.get(), apiProvider.get());
  }

  public static SearchController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider, Provider<Api6> apiProvider) {
    return new SearchController_Factory(managerProvider, apiProvider);
  }

  /**
   * Keep this signature in step with SearchController's constructor parameter order.
   */
  public static SearchController newInstance(MambaNetworkCallsManager manager, Api6 api) {
    return new SearchController(manager, api);
  }
}
