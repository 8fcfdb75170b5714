/*
 * Provides the platform NotificationManager through ApplicationModule.provideNotificationManager,
 * with the Context drawn from contextProvider whenever get() is called and a non-null result
 * enforced.
 */
package ru.lorrevio.client.v2.injection.module;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNotificationManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved before the module runs because it is an argument of the module method.
   */
  @Override
  public NotificationManager get() {
    return provideNotificationManagerChecked(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNotificationManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  /**
   * Any null from the module raises NullPointerException here, so a missing NotificationManager
   * surfaces at injection rather than at first use.
   */
  public static NotificationManager provideNotificationManagerChecked(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
