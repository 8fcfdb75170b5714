/*
 * Yields NotificationBuilderFactory instances built around a Context. create wraps the Context
 * provider, and get resolves it on each call and constructs through newInstance. Nothing is held
 * between calls, so every get returns a distinct object.
 */
package ru.lorrevio.client.android.notifications;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationBuilderFactory_Factory implements Factory<NotificationBuilderFactory> {
  public final Provider<Context> contextProvider;

  public NotificationBuilderFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationBuilderFactory get() {
    // The Context is taken from its provider at this moment, so the factory can be built before a
    // Context exists.
    return newInstance(contextProvider.get());
  }

  public static NotificationBuilderFactory_Factory create(Provider<Context> contextProvider) {
    return new NotificationBuilderFactory_Factory(contextProvider);
  }

  public static NotificationBuilderFactory newInstance(Context context) {
    return new NotificationBuilderFactory(context);
  }
}
