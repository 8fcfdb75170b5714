/*
 * Builds InstagramClientCreator instances for the injection graph, taking the AccountGateway from
 * a provider.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstagramClientCreator_Factory implements Factory<InstagramClientCreator> {
  private final Provider<AccountGateway> accountGatewayProvider;

  public InstagramClientCreator_Factory(Provider<AccountGateway> accountGatewayProvider) {  
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override 
  public InstagramClientCreator get() {  
    // Each get() makes a new creator and asks the provider for a gateway again, so no creator
    // instance is reused here.
    return newInstance(accountGatewayProvider.get());
  }

  public static InstagramClientCreator_Factory create(Provider<AccountGateway> accountGatewayProvider) {  
    return new InstagramClientCreator_Factory(accountGatewayProvider);
  }

  public static InstagramClientCreator newInstance(AccountGateway accountGateway) {
    return new InstagramClientCreator(accountGateway);
  }
}
