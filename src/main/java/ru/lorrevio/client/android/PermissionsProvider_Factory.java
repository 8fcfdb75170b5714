/*
 * Creates PermissionsProvider objects from a single Context. create wraps the Context provider,
 * and get reads it and passes it through newInstance to the constructor, producing a new object on
 * every call.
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
public final class PermissionsProvider_Factory implements Factory<PermissionsProvider> {
  public final Provider<Context> contextProvider;

  public PermissionsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsProvider get() {
    // The Context is resolved lazily here, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static PermissionsProvider_Factory create(Provider<Context> contextProvider) {
    return new PermissionsProvider_Factory(contextProvider);
  }

  public static PermissionsProvider newInstance(Context context) {
    return new PermissionsProvider(context);
  }
}
