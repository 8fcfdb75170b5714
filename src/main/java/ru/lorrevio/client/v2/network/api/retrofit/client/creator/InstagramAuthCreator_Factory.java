/*
 * Builds InstagramAuthCreator instances for the injection graph, taking the AccountGateway from a
 * provider.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstagramAuthCreator_Factory implements Factory<InstagramAuthCreator> {
  private final Provider<AccountGateway> accountGatewayProvider;

  public InstagramAuthCreator_Factory(Provider<AccountGateway> accountGatewayProvider) {  
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override 
  public InstagramAuthCreator get() {  
    // Creates a new creator on every get() call and asks the provider for a gateway each time.
    // This factory keeps no instance of its own.
    return newInstance(accountGatewayProvider.get());
  }

  public static InstagramAuthCreator_Factory create(Provider<AccountGateway> accountGatewayProvider) {  
    return new InstagramAuthCreator_Factory(accountGatewayProvider);
  }

  public static InstagramAuthCreator newInstance(AccountGateway accountGateway) {
    return new InstagramAuthCreator(accountGateway);
  }
}
