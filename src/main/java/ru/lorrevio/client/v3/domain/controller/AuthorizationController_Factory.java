/*
 * Dagger factory building an AuthorizationController from a network calls manager and an Api5
 * client. create() stores the two providers; get() resolves both on each call and passes them to
 * newInstance, which invokes the constructor directly. Singleton scope appears only as metadata,
 * and nothing is cached here.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationController_Factory implements Factory<AuthorizationController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<Api5> api5Provider;

  public AuthorizationController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api5> api5Provider) {
    this.managerProvider = managerProvider;
    this.api5Provider = api5Provider;
  }

  @Override
  public AuthorizationController get() {
    // Every call resolves both providers again and returns a new controller, with the manager
    // passed first and Api5 second.
    return newInstance(managerProvider.get(), api5Provider.get());
  }

  public static AuthorizationController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider, Provider<Api5> api5Provider) {
    return new AuthorizationController_Factory(managerProvider, api5Provider);
  }

  public static AuthorizationController newInstance(MambaNetworkCallsManager manager, Api5 api) {
    return new AuthorizationController(manager, api);
  }
}
