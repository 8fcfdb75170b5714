/*
 * Builds CascadeViewModel objects from an account repository provider and an AntiGayInteractor
 * provider. get() reads both providers and passes their values to newInstance, which calls the
 * constructor; create wraps two providers in a new factory.
 */
package ru.lorrevio.client.v3.ui.cascade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CascadeViewModel_Factory implements Factory<CascadeViewModel> {
  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<AntiGayInteractor> antiGayInteractorProvider;

  public CascadeViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.antiGayInteractorProvider = antiGayInteractorProvider;
  }

  @Override
  public CascadeViewModel get() {
    // Every get() asks both providers again and returns a new view model, so this factory keeps no
    // cache of its own.
    return newInstance(accountRepositoryProvider.get(), antiGayInteractorProvider.get());
  }

  public static CascadeViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AntiGayInteractor> antiGayInteractorProvider) {
    return new CascadeViewModel_Factory(accountRepositoryProvider, antiGayInteractorProvider);
  }

  /**
   * Arguments reach the constructor in the order they are declared, repository first.
   */
  public static CascadeViewModel newInstance(AccountRepository accountRepository,
      AntiGayInteractor antiGayInteractor) {
    return new CascadeViewModel(accountRepository, antiGayInteractor);
  }
}
