/*
 * Dagger factory building a ChatSupportController from four dependencies: a network calls manager,
 * an account gateway, an Api6 client and an Api5 client. create() stores the providers, and get()
 * resolves all four on each call and hands them to newInstance, which calls the constructor
 * directly. The Singleton scope is recorded only as metadata, and this class caches nothing.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSupportController_Factory implements Factory<ChatSupportController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<Api5> api5Provider;

  public ChatSupportController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Api6> api6Provider,
      Provider<Api5> api5Provider) {
    this.managerProvider = managerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.api6Provider = api6Provider;
    this.api5Provider = api5Provider;
  }

  @Override
  public ChatSupportController get() {
    // Providers are resolved in the constructor's parameter order, manager, gateway, Api6, then
    // Api5, and every call creates a new controller.
    return newInstance(managerProvider.get(), accountGatewayProvider.get(), api6Provider.get(), api5Provider.get());
  }

  public static ChatSupportController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Api6> api6Provider,
      Provider<Api5> api5Provider) {
    return new ChatSupportController_Factory(managerProvider, accountGatewayProvider, api6Provider, api5Provider);
  }

  public static ChatSupportController newInstance(MambaNetworkCallsManager manager,
      IAccountGateway accountGateway, Api6 api6, Api5 api5) {
    return new ChatSupportController(manager, accountGateway, api6, api5);
  }
}
