/*
 * Supplies a NotificationBadgeFacade: get() reads a Context from contextProvider, hands it to
 * ApplicationModule.provideNotificationBadgeFacade and returns the result only when it is not
 * null.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.notifications.badge.NotificationBadgeFacade;

/**
 * Scope metadata marks the binding as Singleton, yet this class holds no instance, so repeated
 * get() calls each run the module method again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideNotificationBadgeFacadeFactory implements Factory<NotificationBadgeFacade> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNotificationBadgeFacadeFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationBadgeFacade get() {
    return provideNotificationBadgeFacadeChecked(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNotificationBadgeFacadeFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNotificationBadgeFacadeFactory(module, contextProvider);
  }

  /**
   * Null from the module is turned into a NullPointerException by checkNotNullFromProvides, so a
   * missing facade fails at injection time.
   */
  public static NotificationBadgeFacade provideNotificationBadgeFacadeChecked(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationBadgeFacade(context));
  }
}
