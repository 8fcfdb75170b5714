/*
 * Supplies AccountEventGroupsCountersCache objects to Dagger from two providers, an
 * IAccountGateway and an AppCountersInteractor. create() stores the providers, and get() resolves
 * both and hands them to newInstance, which calls the two-argument constructor.
 */
package ru.lorrevio.client.v3.mvp.event.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountEventGroupsCountersCache_Factory implements Factory<AccountEventGroupsCountersCache> {
  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<AppCountersInteractor> appCountersInteractorProvider;

  public AccountEventGroupsCountersCache_Factory(Provider<IAccountGateway> accountGatewayProvider,
      Provider<AppCountersInteractor> appCountersInteractorProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
    this.appCountersInteractorProvider = appCountersInteractorProvider;
  }

  @Override
  public AccountEventGroupsCountersCache get() {
    // Resolves the account gateway before the counters interactor, matching the constructor's
    // parameter order. An exception from either provider leaves no cache built, and each
    // successful call produces a separate cache.
    return newInstance(accountGatewayProvider.get(), appCountersInteractorProvider.get());
  }

  public static AccountEventGroupsCountersCache_Factory create(
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AppCountersInteractor> appCountersInteractorProvider) {
    return new AccountEventGroupsCountersCache_Factory(accountGatewayProvider, appCountersInteractorProvider);
  }

  /**
   * Lets code that already holds both dependencies build a cache directly, skipping provider
   * lookup. The argument order must stay in step with the constructor.
   */
  public static AccountEventGroupsCountersCache newInstance(IAccountGateway accountGateway,
      AppCountersInteractor appCountersInteractor) {
    return new AccountEventGroupsCountersCache(accountGateway, appCountersInteractor);
  }
}
