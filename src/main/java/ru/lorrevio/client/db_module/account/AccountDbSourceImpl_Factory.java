/*
 * Dagger factory that builds AccountDbSourceImpl from an AccountDao. create stores the provider.
 * Each get call pulls a DAO from it and passes that DAO through newInstance to the constructor.
 * The Singleton scope is only recorded as metadata, and this factory itself caches nothing.
 */
package ru.lorrevio.client.db_module.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDbSourceImpl_Factory implements Factory<AccountDbSourceImpl> {
  // Asked for a value on every get call, so what it returns decides whether instances share one
  // DAO.
  private final Provider<AccountDao> accountDaoProvider;

  private AccountDbSourceImpl_Factory(Provider<AccountDao> accountDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public AccountDbSourceImpl get() {
    return newInstance(accountDaoProvider.get());
  }

  public static AccountDbSourceImpl_Factory create(Provider<AccountDao> accountDaoProvider) {
    return new AccountDbSourceImpl_Factory(accountDaoProvider);
  }

  // The static entry point builds the instance directly from a DAO the caller supplies, with no
  // provider involved.
  public static AccountDbSourceImpl newInstance(AccountDao accountDao) {
    return new AccountDbSourceImpl(accountDao);
  }
}
