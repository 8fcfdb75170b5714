/*
 * Dagger factory for AccountEventDbSourceImpl. create wraps an AccountEventDao provider. get pulls
 * a DAO from that provider and routes it through newInstance into the constructor. The Singleton
 * scope is metadata only, so the factory returns a new instance on every call.
 */
package ru.lorrevio.client.db_module.event;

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
public final class AccountEventDbSourceImpl_Factory implements Factory<AccountEventDbSourceImpl> {
  private final Provider<AccountEventDao> accountEventsDaoProvider;

  private AccountEventDbSourceImpl_Factory(Provider<AccountEventDao> accountEventsDaoProvider) {
    this.accountEventsDaoProvider = accountEventsDaoProvider;
  }

  @Override
  public AccountEventDbSourceImpl get() {
    // A new source is built each time, with whatever DAO the provider returns at this call.
    return newInstance(accountEventsDaoProvider.get());
  }

  public static AccountEventDbSourceImpl_Factory create(
      Provider<AccountEventDao> accountEventsDaoProvider) {
    return new AccountEventDbSourceImpl_Factory(accountEventsDaoProvider);
  }

  // Static constructor path for callers that already hold an AccountEventDao.
  public static AccountEventDbSourceImpl newInstance(AccountEventDao accountEventDao) {
    return new AccountEventDbSourceImpl(accountEventDao);
  }
}
