/*
 * Supplies AccountSharedPreferences instances to Dagger. The only dependency is an Android
 * Context, resolved from its provider inside get() rather than at construction.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountSharedPreferences_Factory implements Factory<AccountSharedPreferences> {
  public final Provider<Context> contextProvider;

  public AccountSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountSharedPreferences get() {
    // Builds a fresh object per call. The Singleton scope above is metadata and is not enforced by
    // this method.
    return newInstance(contextProvider.get());
  }

  public static AccountSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new AccountSharedPreferences_Factory(contextProvider);
  }

  /**
   * Direct construction from a Context already in hand.
   */
  public static AccountSharedPreferences newInstance(Context context) {
    return new AccountSharedPreferences(context);
  }
}
