/*
 * Produces SystemCalls objects from one Context. create stores the provider, and get asks it for a
 * Context each time and builds a new SystemCalls through newInstance.
 */
package ru.lorrevio.client.android;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SystemCalls_Factory implements Factory<SystemCalls> {
  public final Provider<Context> contextProvider;

  public SystemCalls_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemCalls get() {
    return newInstance(contextProvider.get());
  }

  public static SystemCalls_Factory create(Provider<Context> contextProvider) {
    return new SystemCalls_Factory(contextProvider);
  }

  /**
   * Takes an already resolved Context, bypassing the provider.
   */
  public static SystemCalls newInstance(Context context) {
    return new SystemCalls(context);
  }
}
