/*
 * Builds ServiceSalesController from a network calls manager, an Api6 client and a Scopes object.
 * The three providers are stored at construction and resolved in that order on each get, which
 * then constructs the controller through newInstance.
 */
package ru.lorrevio.client.v3.domain.controller.sales;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * Only records the Singleton scope; get itself keeps no instance, so each call builds a new
 * controller and any single shared instance must be kept by whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceSalesController_Factory implements Factory<ServiceSalesController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<Api6> apiProvider;

  public final Provider<Scopes> scopesProvider;

  public ServiceSalesController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api6> apiProvider, Provider<Scopes> scopesProvider) {
    this.managerProvider = managerProvider;
    this.apiProvider = apiProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public ServiceSalesController get() {
    // Argument order must match newInstance: manager, api, scopes.
    return newInstance(managerProvider.get(), apiProvider.get(), scopesProvider.get());
  }

  public static ServiceSalesController_Factory create(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api6> apiProvider, Provider<Scopes> scopesProvider) {
    return new ServiceSalesController_Factory(managerProvider, apiProvider, scopesProvider);
  }

  public static ServiceSalesController newInstance(MambaNetworkCallsManager manager, Api6 api,
      Scopes scopes) {
    return new ServiceSalesController(manager, api, scopes);
  }
}
