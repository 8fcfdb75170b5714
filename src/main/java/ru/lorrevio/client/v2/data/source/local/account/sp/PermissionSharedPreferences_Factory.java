/*
 * Supplies PermissionSharedPreferences instances to Dagger. get() asks the Context provider for a
 * Context and passes it to the constructor through newInstance.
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
public final class PermissionSharedPreferences_Factory implements Factory<PermissionSharedPreferences> {
  public final Provider<Context> contextProvider;

  public PermissionSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionSharedPreferences get() {
    // Returns a new object per call; Singleton here is only scope metadata, not a stored instance.
    return newInstance(contextProvider.get());
  }

  public static PermissionSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new PermissionSharedPreferences_Factory(contextProvider);
  }

  /**
   * Usable without providers when a Context is already available.
   */
  public static PermissionSharedPreferences newInstance(Context context) {
    return new PermissionSharedPreferences(context);
  }
}
