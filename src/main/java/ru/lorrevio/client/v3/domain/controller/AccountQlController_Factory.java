/*
 * Dagger factory that builds an AccountQlController from a network calls manager and a GraphQl
 * client. get() resolves both providers on every call and passes the results to newInstance, which
 * calls the constructor directly, while create() only wraps the providers in a new factory. The
 * Singleton scope is recorded as metadata, and this class keeps no instance of its own.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountQlController_Factory implements Factory<AccountQlController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<GraphQl> graphQlProvider;

  public AccountQlController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<GraphQl> graphQlProvider) {
    this.managerProvider = managerProvider;
    this.graphQlProvider = graphQlProvider;
  }

  @Override
  public AccountQlController get() {
    // Providers are resolved in constructor-argument order each time get() runs, so every call
    // returns a new controller.
    return newInstance(managerProvider.get(), graphQlProvider.get());
  }

  public static AccountQlController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider, Provider<GraphQl> graphQlProvider) {
    return new AccountQlController_Factory(managerProvider, graphQlProvider);
  }

  public static AccountQlController newInstance(MambaNetworkCallsManager manager,
      GraphQl graphQl) {
    return new AccountQlController(manager, graphQl);
  }
}
