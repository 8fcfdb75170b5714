/*
 * Supplies PushNotificationStateProviderImpl instances by pulling a NotificationManagerCompat and
 * a permission local source from their providers and passing both to the constructor through
 * newInstance. create wraps the two providers in a new factory for a component to hold.
 */
package ru.lorrevio.client.repository_module.push;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.source.local.account.IPermissionLocalSource;

/**
 * No scope is recorded, so nothing above this factory is told to reuse results, and each get()
 * yields a fresh object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationStateProviderImpl_Factory implements Factory<PushNotificationStateProviderImpl> {
  public final Provider<NotificationManagerCompat> notificationManagerProvider;

  public final Provider<IPermissionLocalSource> permissionLocalSourceProvider;

  public PushNotificationStateProviderImpl_Factory(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<IPermissionLocalSource> permissionLocalSourceProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.permissionLocalSourceProvider = permissionLocalSourceProvider;
  }

  @Override
  public PushNotificationStateProviderImpl get() {
    // The notification manager is fetched before the permission source because arguments are
    // evaluated left to right.
    return newInstance(notificationManagerProvider.get(), permissionLocalSourceProvider.get());
  }

  public static PushNotificationStateProviderImpl_Factory create(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<IPermissionLocalSource> permissionLocalSourceProvider) {
    return new PushNotificationStateProviderImpl_Factory(notificationManagerProvider, permissionLocalSourceProvider);
  }

  public static PushNotificationStateProviderImpl newInstance(
      NotificationManagerCompat notificationManager,
      IPermissionLocalSource permissionLocalSource) {
    // Both arguments go to the constructor unchanged and in the same order.
    return new PushNotificationStateProviderImpl(notificationManager, permissionLocalSource);
  }
}
