/*
 * Supplies DeveloperSettingsSharedPreferences instances to Dagger, constructing each one from an
 * Android Context taken from the stored provider when get() runs.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope name is given, so the binding is recorded as unscoped, and get() builds a new object on
 * every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeveloperSettingsSharedPreferences_Factory implements Factory<DeveloperSettingsSharedPreferences> {
  public final Provider<Context> contextProvider;

  public DeveloperSettingsSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeveloperSettingsSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static DeveloperSettingsSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new DeveloperSettingsSharedPreferences_Factory(contextProvider);
  }

  /**
   * Direct construction from a Context already resolved.
   */
  public static DeveloperSettingsSharedPreferences newInstance(Context context) {
    return new DeveloperSettingsSharedPreferences(context);
  }
}
