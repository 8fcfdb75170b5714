/*
 * Makes NotificationManagerCompat injectable by delegating to
 * ApplicationModule.provideNotificationManagerCompat with a Context taken from contextProvider on
 * each request; null results are refused.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  public final ApplicationModule module;

  /**
   * Holds a Provider rather than a Context, so the Context is looked up on each get() call instead
   * of once when the factory is built.
   */
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNotificationManagerCompatFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompatChecked(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNotificationManagerCompatFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNotificationManagerCompatFactory(module, contextProvider);
  }

  /**
   * Shares the null check with get(); passing a null instance throws NullPointerException before
   * the module method runs, since the method is called on it.
   */
  public static NotificationManagerCompat provideNotificationManagerCompatChecked(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat(context));
  }
}
