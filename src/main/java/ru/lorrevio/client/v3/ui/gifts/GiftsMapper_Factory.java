/*
 * Builds GiftsMapper objects for dependency injection: get() asks the stored provider for an
 * AccountGateway and passes it to the mapper's constructor through newInstance. create() wraps a
 * provider, and newInstance() builds directly from a gateway the caller already holds.
 */
package ru.lorrevio.client.v3.ui.gifts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.gateway.AccountGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftsMapper_Factory implements Factory<GiftsMapper> {
  public final Provider<AccountGateway> accountGatewayProvider;

  public GiftsMapper_Factory(Provider<AccountGateway> accountGatewayProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public GiftsMapper get() {
    // The gateway is looked up at call time, not when the factory is built, so which gateway each
    // mapper gets depends on the provider's own binding.
    return newInstance(accountGatewayProvider.get());
  }

  public static GiftsMapper_Factory create(Provider<AccountGateway> accountGatewayProvider) {
    return new GiftsMapper_Factory(accountGatewayProvider);
  }

  public static GiftsMapper newInstance(AccountGateway accountGateway) {
    return new GiftsMapper(accountGateway);
  }
}
