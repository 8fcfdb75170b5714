/*
 * Builds NotificationIntentFactory objects from an IntentFactory and a Context. create wraps both
 * providers, and get resolves them when called and passes them to newInstance. No object is
 * reused, so each get returns a new instance backed by whatever the providers yield at that
 * moment.
 */
package ru.lorrevio.client.android.notifications;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.IntentFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationIntentFactory_Factory implements Factory<NotificationIntentFactory> {
  public final Provider<IntentFactory> intentFactoryProvider;

  public final Provider<Context> contextProvider;

  public NotificationIntentFactory_Factory(Provider<IntentFactory> intentFactoryProvider,
      Provider<Context> contextProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationIntentFactory get() {
    // The IntentFactory is resolved before the Context, matching the constructor's parameter
    // order.
    return newInstance(intentFactoryProvider.get(), contextProvider.get());
  }

  public static NotificationIntentFactory_Factory create(
      Provider<IntentFactory> intentFactoryProvider, Provider<Context> contextProvider) {
    return new NotificationIntentFactory_Factory(intentFactoryProvider, contextProvider);
  }

  /**
   * Can be called directly with resolved values, skipping both providers; argument order must
   * follow the constructor.
   */
  public static NotificationIntentFactory newInstance(IntentFactory intentFactory,
      Context context) {
    return new NotificationIntentFactory(intentFactory, context);
  }
}
