/*
 * Supplies FirebaseCommonEndpoint objects built from an account gateway. get() asks the stored
 * provider for a gateway on each call and constructs a new endpoint from it, so two calls give two
 * distinct endpoints.
 */
package ru.lorrevio.client.analytics.firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseCommonEndpoint_Factory implements Factory<FirebaseCommonEndpoint> {
  public final Provider<IAccountGateway> accountGatewayProvider;

  public FirebaseCommonEndpoint_Factory(Provider<IAccountGateway> accountGatewayProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public FirebaseCommonEndpoint get() {
    return newInstance(accountGatewayProvider.get());
  }

  public static FirebaseCommonEndpoint_Factory create(
      Provider<IAccountGateway> accountGatewayProvider) {
    return new FirebaseCommonEndpoint_Factory(accountGatewayProvider);
  }

  // Usable directly when a gateway is already at hand, skipping the provider.
  public static FirebaseCommonEndpoint newInstance(IAccountGateway accountGateway) {
    return new FirebaseCommonEndpoint(accountGateway);
  }
}
