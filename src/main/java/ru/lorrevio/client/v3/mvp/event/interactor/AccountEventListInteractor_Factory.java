/*
 * Supplies AccountEventListInteractor objects to Dagger from three providers: the account event
 * repository, the advertising interactor and the account gateway. create() stores the providers.
 * get() resolves each once per call, in constructor order, and passes them through newInstance to
 * the constructor.
 */
package ru.lorrevio.client.v3.mvp.event.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.event.AccountEventRepository;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountEventListInteractor_Factory implements Factory<AccountEventListInteractor> {
  public final Provider<AccountEventRepository> accountEventRepositoryProvider;

  public final Provider<AdvertisingInteractor> advertisingInteractorProvider;

  /**
   * This provider is typed to the concrete AccountGateway class rather than the IAccountGateway
   * interface the other factories here use. The graph must therefore offer a binding for that
   * concrete class.
   */
  public final Provider<AccountGateway> accountGatewayProvider;

  public AccountEventListInteractor_Factory(
      Provider<AccountEventRepository> accountEventRepositoryProvider,
      Provider<AdvertisingInteractor> advertisingInteractorProvider,
      Provider<AccountGateway> accountGatewayProvider) {
    this.accountEventRepositoryProvider = accountEventRepositoryProvider;
    this.advertisingInteractorProvider = advertisingInteractorProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public AccountEventListInteractor get() {
    // Builds a fresh interactor on every call and caches nothing here, so any sharing comes from
    // how the graph wraps this factory. A throwing provider stops construction before the
    // constructor runs.
    return newInstance(
        accountEventRepositoryProvider.get(),
        advertisingInteractorProvider.get(),
        accountGatewayProvider.get());
  }

  public static AccountEventListInteractor_Factory create(
      Provider<AccountEventRepository> accountEventRepositoryProvider,
      Provider<AdvertisingInteractor> advertisingInteractorProvider,
      Provider<AccountGateway> accountGatewayProvider) {
    return new AccountEventListInteractor_Factory(
        accountEventRepositoryProvider,
        advertisingInteractorProvider,
        accountGatewayProvider);
  }

  /**
   * Static path for callers already holding the three dependencies. Its parameter order is the one
   * get() relies on when forwarding resolved values.
   */
  public static AccountEventListInteractor newInstance(
      AccountEventRepository accountEventRepository,
      AdvertisingInteractor advertisingInteractor,
      AccountGateway accountGateway) {
    return new AccountEventListInteractor(
        accountEventRepository,
        advertisingInteractor,
        accountGateway);
  }
}
