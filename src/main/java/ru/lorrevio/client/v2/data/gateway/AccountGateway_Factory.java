/*
 * Supplies AccountGateway instances to Dagger. It resolves an account local source and a profile
 * local source from two stored providers and passes them, in that order, to the gateway's
 * constructor.
 */
package ru.lorrevio.client.v2.data.gateway;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.source.local.account.IAccountLocalSource;
import ru.lorrevio.client.v2.data.source.local.account.IProfileLocalSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountGateway_Factory implements Factory<AccountGateway> {
  public final Provider<IAccountLocalSource> accountLocalSourceProvider;

  public final Provider<IProfileLocalSource> profileLocalSourceProvider;

  public AccountGateway_Factory(Provider<IAccountLocalSource> accountLocalSourceProvider,
      Provider<IProfileLocalSource> profileLocalSourceProvider) {
    this.accountLocalSourceProvider = accountLocalSourceProvider;
    this.profileLocalSourceProvider = profileLocalSourceProvider;
  }

  @Override
  public AccountGateway get() {
    // Resolves the account source before the profile source. No instance is kept, so each call
    // returns a new gateway despite the Singleton scope metadata.
    return newInstance(accountLocalSourceProvider.get(), profileLocalSourceProvider.get());
  }

  public static AccountGateway_Factory create(Provider<IAccountLocalSource> accountLocalSourceProvider, Provider<IProfileLocalSource> profileLocalSourceProvider) {
    return new AccountGateway_Factory(accountLocalSourceProvider, profileLocalSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold both sources; get() delegates here.
   */
  public static AccountGateway newInstance(IAccountLocalSource accountLocalSource, IProfileLocalSource profileLocalSource) {
    return new AccountGateway(accountLocalSource, profileLocalSource);
  }
}
