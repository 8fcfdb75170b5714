/*
 * Supplies ProfileSharedPreferences instances to Dagger from a Context provider and a Scopes
 * provider. Both are resolved lazily in get() and passed to the constructor in that order.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProfileSharedPreferences_Factory implements Factory<ProfileSharedPreferences> {
  public final Provider<Context> contextProvider;

  public final Provider<Scopes> scopesProvider;

  public ProfileSharedPreferences_Factory(Provider<Context> contextProvider,
      Provider<Scopes> scopesProvider) {
    this.contextProvider = contextProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public ProfileSharedPreferences get() {
    // Context is resolved first, then Scopes. A throw from either provider leaves no object built,
    // and a successful call always builds a new one.
    return newInstance(contextProvider.get(), scopesProvider.get());
  }

  public static ProfileSharedPreferences_Factory create(Provider<Context> contextProvider, Provider<Scopes> scopesProvider) {
    return new ProfileSharedPreferences_Factory(contextProvider, scopesProvider);
  }

  /**
   * Static construction path shared with get().
   */
  public static ProfileSharedPreferences newInstance(Context context, Scopes scopes) {
    return new ProfileSharedPreferences(context, scopes);
  }
}
