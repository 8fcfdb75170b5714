/*
 * Supplies AbTestSharedPreferences instances to Dagger. Each one is built from an Android Context
 * pulled from the stored provider at the moment get() runs.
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
public final class AbTestSharedPreferences_Factory implements Factory<AbTestSharedPreferences> {
  public final Provider<Context> contextProvider;

  public AbTestSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AbTestSharedPreferences get() {
    // No caching here: every call asks the provider for a Context and returns a new preferences
    // object, whatever the Singleton metadata says.
    return newInstance(contextProvider.get());
  }

  public static AbTestSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new AbTestSharedPreferences_Factory(contextProvider);
  }

  public static AbTestSharedPreferences newInstance(Context context) {
    return new AbTestSharedPreferences(context);
  }
}
