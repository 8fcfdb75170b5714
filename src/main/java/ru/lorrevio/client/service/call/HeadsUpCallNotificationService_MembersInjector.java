/*
 * Dagger members injector for HeadsUpCallNotificationService that assigns five fields on an
 * existing instance: notification controller, notification manager, comet channel data provider,
 * notification channels controller and call ringtone interactor. injectMembers resolves each
 * provider in turn and passes the value to a static method that writes the service field directly,
 * so the service must expose these fields to its package. Each static method writes exactly one
 * field and nothing else.
 */
package ru.lorrevio.client.service.call;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.notifications.NotificationChannelsController;
import ru.lorrevio.client.android.notifications.NotificationController;
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.v3.domain.interactors.CallRingtoneInteractor;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeadsUpCallNotificationService_MembersInjector implements MembersInjector<HeadsUpCallNotificationService> {
  // These fields are public, non-final and left unassigned here. All five must be set before
  // injectMembers, since each is dereferenced there without a null check.
  public Provider<NotificationController> notificationControllerProvider;

  public Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public Provider<CometChannelDataProvider> cometChannelDataProviderProvider;

  public Provider<NotificationChannelsController> notificationChannelsControllerProvider;

  public Provider<CallRingtoneInteractor> callRingtoneInteractorProvider;

  @Override
  public void injectMembers(HeadsUpCallNotificationService instance) {
    // The order is fixed: controller, manager, comet provider, channels controller, ringtone
    // interactor. A provider that throws leaves the fields after it unset.
    injectNotificationController(instance, notificationControllerProvider.get());
    injectNotificationManagerCompat(instance, notificationManagerCompatProvider.get());
    injectCometLiveDataProvider(instance, cometChannelDataProviderProvider.get());
    injectChannelsController(instance, notificationChannelsControllerProvider.get());
    injectCallRingtoneInteractor(instance, callRingtoneInteractorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.call.HeadsUpCallNotificationService.notificationController")
  public static void injectNotificationController(HeadsUpCallNotificationService instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.call.HeadsUpCallNotificationService.notificationManagerCompat")
  public static void injectNotificationManagerCompat(HeadsUpCallNotificationService instance,
      NotificationManagerCompat notificationManagerCompat) {
    instance.notificationManagerCompat = notificationManagerCompat;
  }

  // The method and the field are named cometLiveDataProvider although the value type is
  // CometChannelDataProvider. Renaming the service field means updating both this assignment and
  // the field signature string.
  @InjectedFieldSignature("ru.lorrevio.client.service.call.HeadsUpCallNotificationService.cometLiveDataProvider")
  public static void injectCometLiveDataProvider(HeadsUpCallNotificationService instance,
      CometChannelDataProvider cometLiveDataProvider) {
    instance.cometLiveDataProvider = cometLiveDataProvider;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.call.HeadsUpCallNotificationService.channelsController")
  public static void injectChannelsController(HeadsUpCallNotificationService instance,
      NotificationChannelsController channelsController) {
    instance.channelsController = channelsController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.call.HeadsUpCallNotificationService.callRingtoneInteractor")
  public static void injectCallRingtoneInteractor(HeadsUpCallNotificationService instance,
      CallRingtoneInteractor callRingtoneInteractor) {
    instance.callRingtoneInteractor = callRingtoneInteractor;
  }
}
