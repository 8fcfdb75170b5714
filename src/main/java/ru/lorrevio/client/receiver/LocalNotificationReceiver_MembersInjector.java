/*
 * Fills the two injected fields of LocalNotificationReceiver: injectMembers pulls a
 * NotificationController and an ISessionSettingsGateway from their providers and passes each to a
 * static setter that writes the package-private field directly. The static setters also let code
 * that already holds the values inject them without going through providers.
 */
package ru.lorrevio.client.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.notifications.NotificationController;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalNotificationReceiver_MembersInjector implements MembersInjector<LocalNotificationReceiver> {
  // Both provider fields are mutable and must be assigned before injectMembers runs, since it
  // dereferences the controller provider first and then the gateway provider.
  public Provider<NotificationController> notificationControllerProvider;

  public Provider<ISessionSettingsGateway> sessionGatewayProvider;

  @Override
  public void injectMembers(LocalNotificationReceiver instance) {
    injectMNotificationController(instance, notificationControllerProvider.get());
    injectMSessionGateway(instance, sessionGatewayProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.receiver.LocalNotificationReceiver.mNotificationController")
  public static void injectMNotificationController(LocalNotificationReceiver instance,
      NotificationController mNotificationController) {
    instance.mNotificationController = mNotificationController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.receiver.LocalNotificationReceiver.mSessionGateway")
  public static void injectMSessionGateway(LocalNotificationReceiver instance,
      ISessionSettingsGateway mSessionGateway) {
    instance.mSessionGateway = mSessionGateway;
  }
}
