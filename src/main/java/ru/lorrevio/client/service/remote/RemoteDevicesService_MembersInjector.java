/*
 * Sets the chat controller, notification manager and Scopes fields of a RemoteDevicesService. It
 * pulls one value from each of three providers and writes it through a static setter that only
 * assigns. injectMembers is what links providers to fields, and it needs the service object to
 * exist already.
 */
package ru.lorrevio.client.service.remote;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v3.domain.controller.ChatController;

@QualifierMetadata
@DaggerGenerated
public final class RemoteDevicesService_MembersInjector implements MembersInjector<RemoteDevicesService> {
  public Provider<ChatController> chatControllerProvider;

  public Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public Provider<Scopes> scopesProvider;

  @Override
  public void injectMembers(RemoteDevicesService instance) {
    // Providers are read in the order chat controller, notification manager, then scopes. A get()
    // that throws stops the rest and leaves the later fields unset.
    injectChatController(instance, chatControllerProvider.get());
    injectNotificationManagerCompat(instance, notificationManagerCompatProvider.get());
    injectScopes(instance, scopesProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.remote.RemoteDevicesService.chatController")
  public static void injectChatController(RemoteDevicesService instance,
      ChatController chatController) {
    instance.chatController = chatController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.remote.RemoteDevicesService.notificationManagerCompat")
  public static void injectNotificationManagerCompat(RemoteDevicesService instance,
      NotificationManagerCompat notificationManagerCompat) {
    instance.notificationManagerCompat = notificationManagerCompat;
  }

  /**
   * Like the other setters, this can be called alone to replace just one field, for example with a
   * test value.
   */
  @InjectedFieldSignature("ru.lorrevio.client.service.remote.RemoteDevicesService.scopes")
  public static void injectScopes(RemoteDevicesService instance, Scopes scopes) {
    instance.scopes = scopes;
  }
}
