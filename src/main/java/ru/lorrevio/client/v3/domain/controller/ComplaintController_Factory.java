/*
 * Dagger factory building a ComplaintController from a network calls manager and an Api6 client.
 * create() stores both providers; get() resolves them on every call and passes them to
 * newInstance, which invokes the constructor. Singleton scope is metadata only, and no instance is
 * kept here.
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
public final class ComplaintController_Factory implements Factory<ComplaintController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<Api6> api6Provider;

  public ComplaintController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api6> api6Provider) {
    this.managerProvider = managerProvider;
    this.api6Provider = api6Provider;
  }

  @Override
  public ComplaintController get() {
    // Each call resolves the manager and then Api6 again and returns a new controller.
    return newInstance(managerProvider.get(), api6Provider.get());
  }

  public static ComplaintController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider, Provider<Api6> api6Provider) {
    return new ComplaintController_Factory(managerProvider, api6Provider);
  }

  public static ComplaintController newInstance(MambaNetworkCallsManager manager, Api6 api6) {
    return new ComplaintController(manager, api6);
  }
}
