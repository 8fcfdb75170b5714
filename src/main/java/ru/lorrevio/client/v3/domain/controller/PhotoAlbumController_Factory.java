/*
 * Creates PhotoAlbumController from a network calls manager provider and an account gateway
 * provider. create() and the constructor only store the providers. get() asks each provider for a
 * value and passes both to newInstance, so every call produces a new controller. The singleton
 * scope appears only in the annotation, and no instance is cached here.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PhotoAlbumController_Factory implements Factory<PhotoAlbumController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  /**
   * Supplies the account gateway that is passed as the second constructor argument.
   */
  public final Provider<IAccountGateway> accountGatewayProvider;

  public PhotoAlbumController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.managerProvider = managerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public PhotoAlbumController get() {
    // The providers are queried in argument order, manager first and then gateway, on every call.
    return newInstance(managerProvider.get(), accountGatewayProvider.get());
  }

  public static PhotoAlbumController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new PhotoAlbumController_Factory(managerProvider, accountGatewayProvider);
  }

  public static PhotoAlbumController newInstance(MambaNetworkCallsManager manager,
      IAccountGateway accountGateway) {
    return new PhotoAlbumController(manager, accountGateway);
  }
}
