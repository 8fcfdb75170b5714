/*
 * Supplies SessionSettingsSharedPreferences instances to Dagger. It holds a Context provider and a
 * Scopes provider and resolves both only when get() is called.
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
public final class SessionSettingsSharedPreferences_Factory implements Factory<SessionSettingsSharedPreferences> {
  /**
   * Stored unresolved, so obtaining a Context is deferred until get() runs rather than done when
   * the factory is created.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Scopes> scopesProvider;

  public SessionSettingsSharedPreferences_Factory(Provider<Context> contextProvider,
      Provider<Scopes> scopesProvider) {
    this.contextProvider = contextProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public SessionSettingsSharedPreferences get() {
    // Queries Context, then Scopes, and returns a new instance on each call. The Singleton scope
    // is metadata and is not enforced here.
    return newInstance(contextProvider.get(), scopesProvider.get());
  }

  public static SessionSettingsSharedPreferences_Factory create(Provider<Context> contextProvider, Provider<Scopes> scopesProvider) {
    return new SessionSettingsSharedPreferences_Factory(contextProvider, scopesProvider);
  }

  public static SessionSettingsSharedPreferences newInstance(Context context, Scopes scopes) {
    return new SessionSettingsSharedPreferences(context, scopes);
  }
}
