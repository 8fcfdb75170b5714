/*
 * Sets the notificationChannelsController field of an UpdateNotificationSubscriptionsCommand to a
 * caching Lazy, so the NotificationChannelsController is obtained from its provider only when the
 * command first calls get(). injectNotificationChannelsController lets a caller set that field
 * from its own Lazy without the provider field being assigned.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.notifications.NotificationChannelsController;

@QualifierMetadata
@DaggerGenerated
public final class UpdateNotificationSubscriptionsCommand_MembersInjector implements MembersInjector<UpdateNotificationSubscriptionsCommand> {
  public Provider<NotificationChannelsController> notificationChannelsControllerProvider;

  @Override
  public void injectMembers(UpdateNotificationSubscriptionsCommand instance) {
    // Repeated get() calls on the field return the instance cached by the DoubleCheck wrapper
    // rather than asking the provider again.
    instance.notificationChannelsController = DoubleCheck.lazy(notificationChannelsControllerProvider);
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.UpdateNotificationSubscriptionsCommand.notificationChannelsController")
  public static void injectNotificationChannelsController(
      UpdateNotificationSubscriptionsCommand instance,
      Lazy<NotificationChannelsController> notificationChannelsController) {
    instance.notificationChannelsController = notificationChannelsController;
  }
}
