/*
 * Produces SynchronizeSubscriptionsInteractorImpl for dependency injection by combining three
 * dependencies, each obtained through its own provider: the billing connection repository, the
 * billing repository and the account gateway. create() and the constructor keep the providers
 * without resolving them. get() resolves all three and constructs the interactor through
 * newInstance().
 */
package ru.lorrevio.client.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SynchronizeSubscriptionsInteractorImpl_Factory implements Factory<SynchronizeSubscriptionsInteractorImpl> {
  public final Provider<GooglePlayBillingConnectionRepository> connectionRepositoryProvider;

  // This provider is typed as GooglePlayBillingRepository, not as the Impl class built by the
  // sibling factory. Whichever binding the component maps to that type is what gets injected.
  public final Provider<GooglePlayBillingRepository> billingRepositoryProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public SynchronizeSubscriptionsInteractorImpl_Factory(
      Provider<GooglePlayBillingConnectionRepository> connectionRepositoryProvider,
      Provider<GooglePlayBillingRepository> billingRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public SynchronizeSubscriptionsInteractorImpl get() {
    return newInstance(connectionRepositoryProvider.get(), billingRepositoryProvider.get(), accountGatewayProvider.get());
  }

  public static SynchronizeSubscriptionsInteractorImpl_Factory create(
      Provider<GooglePlayBillingConnectionRepository> connectionRepositoryProvider,
      Provider<GooglePlayBillingRepository> billingRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new SynchronizeSubscriptionsInteractorImpl_Factory(connectionRepositoryProvider, billingRepositoryProvider, accountGatewayProvider);
  }

  public static SynchronizeSubscriptionsInteractorImpl newInstance(
      GooglePlayBillingConnectionRepository connectionRepository,
      GooglePlayBillingRepository billingRepository, IAccountGateway accountGateway) {
    return new SynchronizeSubscriptionsInteractorImpl(connectionRepository, billingRepository, accountGateway);
  }
}
