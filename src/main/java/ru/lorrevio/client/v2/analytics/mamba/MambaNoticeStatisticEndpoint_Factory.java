/*
 * Dagger factory that builds MambaNoticeStatisticEndpoint from a network calls manager and an
 * account gateway. The two providers are stored by create() or the constructor. They are resolved
 * only when get() runs, and newInstance() then passes both values to the endpoint's constructor.
 * The scope metadata is empty, so the factory keeps no instance and each get() yields a new
 * endpoint.
 */
package ru.lorrevio.client.v2.analytics.mamba;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MambaNoticeStatisticEndpoint_Factory implements Factory<MambaNoticeStatisticEndpoint> {
  public final Provider<MambaNetworkCallsManager> networkCallsManagerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public MambaNoticeStatisticEndpoint_Factory(
      Provider<MambaNetworkCallsManager> networkCallsManagerProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.networkCallsManagerProvider = networkCallsManagerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public MambaNoticeStatisticEndpoint get() {
    // Resolves the network provider before the account gateway provider, and passes them in the
    // same order the endpoint constructor declares its parameters.
    return newInstance(networkCallsManagerProvider.get(), accountGatewayProvider.get());
  }

  public static MambaNoticeStatisticEndpoint_Factory create(
      Provider<MambaNetworkCallsManager> networkCallsManagerProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new MambaNoticeStatisticEndpoint_Factory(networkCallsManagerProvider, accountGatewayProvider);
  }

  // Lets code that already holds both dependencies build an endpoint without any providers.
  public static MambaNoticeStatisticEndpoint newInstance(
      MambaNetworkCallsManager networkCallsManager, IAccountGateway accountGateway) {
    return new MambaNoticeStatisticEndpoint(networkCallsManager, accountGateway);
  }
}
