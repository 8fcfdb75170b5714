/*
 * Creates ChangeTravelViewModel objects from a single account repository provider. get() resolves
 * the provider and passes the result to newInstance, which calls the constructor, so every get()
 * produces a new view model.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeTravelViewModel_Factory implements Factory<ChangeTravelViewModel> {
  public final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Keeps the provider unresolved until get(). Calling create() builds the same object.
   */
  public ChangeTravelViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ChangeTravelViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static ChangeTravelViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ChangeTravelViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Builds one view model directly from a ready repository, without going through a provider.
   */
  public static ChangeTravelViewModel newInstance(AccountRepository accountRepository) {
    return new ChangeTravelViewModel(accountRepository);
  }
}
