/*
 * Creates CometChannelNameProvider from an account gateway: get() resolves the gateway from its
 * provider and passes it straight to the constructor through newInstance.
 */
package ru.lorrevio.client.repository_module.comet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;

/**
 * The Singleton scope is recorded as metadata only; the factory itself returns a fresh name
 * provider each time get() is called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CometChannelNameProvider_Factory implements Factory<CometChannelNameProvider> {
  public final Provider<IAccountGateway> gatewayProvider;

  public CometChannelNameProvider_Factory(Provider<IAccountGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public CometChannelNameProvider get() {
    return newInstance(gatewayProvider.get());
  }

  public static CometChannelNameProvider_Factory create(
      Provider<IAccountGateway> gatewayProvider) {
    // create() is a static equivalent of the constructor.
    return new CometChannelNameProvider_Factory(gatewayProvider);
  }

  public static CometChannelNameProvider newInstance(IAccountGateway gateway) {
    return new CometChannelNameProvider(gateway);
  }
}
