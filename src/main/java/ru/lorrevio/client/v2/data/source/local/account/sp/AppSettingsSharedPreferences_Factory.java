/*
 * Supplies AppSettingsSharedPreferences instances to Dagger from two providers, an Android Context
 * and a Scopes object. Both are resolved when get() runs and passed to the constructor in that
 * order.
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
public final class AppSettingsSharedPreferences_Factory implements Factory<AppSettingsSharedPreferences> {
  public final Provider<Context> contextProvider;

  public final Provider<Scopes> scopesProvider;

  public AppSettingsSharedPreferences_Factory(Provider<Context> contextProvider,
      Provider<Scopes> scopesProvider) {
    this.contextProvider = contextProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public AppSettingsSharedPreferences get() {
    // Context is requested before Scopes. Each call returns a new instance, since nothing here
    // stores the result despite the Singleton metadata.
    return newInstance(contextProvider.get(), scopesProvider.get());
  }

  public static AppSettingsSharedPreferences_Factory create(Provider<Context> contextProvider, Provider<Scopes> scopesProvider) {
    return new AppSettingsSharedPreferences_Factory(contextProvider, scopesProvider);
  }

  /**
   * Static path that takes both dependencies already resolved; get() uses it too.
   */
  public static AppSettingsSharedPreferences newInstance(Context context, Scopes scopes) {
    return new AppSettingsSharedPreferences(context, scopes);
  }
}
