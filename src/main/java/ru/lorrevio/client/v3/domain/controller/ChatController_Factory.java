/*
 * Dagger factory building a ChatController from a network calls manager, an Api6 client and an
 * Api5 client. create() stores the three providers, and get() resolves them on each call and
 * passes them to newInstance in that order. The Singleton scope is only recorded as metadata, so
 * the factory holds no instance itself.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ChatController_Factory implements Factory<ChatController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<Api5> api5Provider;

  public ChatController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api6> api6Provider, Provider<Api5> api5Provider) {
    this.managerProvider = managerProvider;
    this.api6Provider = api6Provider;
    this.api5Provider = api5Provider;
  }

  @Override
  public ChatController get() {
    // Resolution order is manager, Api6, Api5, matching the constructor's parameter order; each
    // call returns a new controller.
    return newInstance(managerProvider.get(), api6Provider.get(), api5Provider.get());
  }

  public static ChatController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider, Provider<Api6> api6Provider,
      Provider<Api5> api5Provider) {
    return new ChatController_Factory(managerProvider, api6Provider, api5Provider);
  }

  public static ChatController newInstance(MambaNetworkCallsManager manager, Api6 api6, Api5 api5) {
    return new ChatController(manager, api6, api5);
  }
}
