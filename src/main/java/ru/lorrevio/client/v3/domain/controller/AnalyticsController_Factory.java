/*
 * Dagger factory building an AnalyticsController from a network calls manager and an Api6 client.
 * get() resolves both providers on each call and hands them to newInstance, and create() just
 * stores the providers in a new factory. The scope is recorded as Singleton metadata; the factory
 * holds no controller itself.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsController_Factory implements Factory<AnalyticsController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<Api6> api6Provider;

  public AnalyticsController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api6> api6Provider) {
    this.managerProvider = managerProvider;
    this.api6Provider = api6Provider;
  }

  @Override
  public AnalyticsController get() {
    // Each call builds a new controller from freshly resolved dependencies, manager first, then
    // Api6.
    return newInstance(managerProvider.get(), api6Provider.get());
  }

  public static AnalyticsController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider, Provider<Api6> api6Provider) {
    return new AnalyticsController_Factory(managerProvider, api6Provider);
  }

  public static AnalyticsController newInstance(MambaNetworkCallsManager manager, Api6 api) {
    return new AnalyticsController(manager, api);
  }
}
