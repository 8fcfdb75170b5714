/*
 * Dagger members injector that fills five fields of an existing AnswerCallService: the
 * notification intent factory, notification manager, call controller, call interactor and current
 * conversation. injectMembers pulls one value from each provider field and hands it to a matching
 * static method that assigns the field directly. The static methods can also be called on their
 * own to set a single field.
 */
package ru.lorrevio.client.service.call;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.notifications.NotificationIntentFactory;
import ru.lorrevio.client.call.CallInteractor;
import ru.lorrevio.client.call.conversation.CurrentConversation;
import ru.lorrevio.client.v3.domain.controller.CallController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnswerCallService_MembersInjector implements MembersInjector<AnswerCallService> {
  // These provider fields are public and not final, and nothing here assigns them, so all of them
  // must be set before injectMembers runs. A null one causes a NullPointerException at its get
  // call and leaves the earlier fields already assigned.
  public Provider<NotificationIntentFactory> notificationIntentFactoryProvider;

  public Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public Provider<CallController> callControllerProvider;

  public Provider<CallInteractor> callInteractorProvider;

  public Provider<CurrentConversation> currentConversationProvider;

  @Override
  public void injectMembers(AnswerCallService instance) {
    // Fields are set one at a time in this order, so if a later provider throws, the instance is
    // left partly injected.
    injectIntentFactory(instance, notificationIntentFactoryProvider.get());
    injectNotificationManagerCompat(instance, notificationManagerCompatProvider.get());
    injectCallController(instance, callControllerProvider.get());
    injectCallInteractor(instance, callInteractorProvider.get());
    injectCurrentConversation(instance, currentConversationProvider.get());
  }

  // The annotation names the target field. Direct assignment requires that field to be visible
  // from this package.
  @InjectedFieldSignature("ru.lorrevio.client.service.call.AnswerCallService.intentFactory")
  public static void injectIntentFactory(AnswerCallService instance,
      NotificationIntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.call.AnswerCallService.notificationManagerCompat")
  public static void injectNotificationManagerCompat(AnswerCallService instance,
      NotificationManagerCompat notificationManagerCompat) {
    instance.notificationManagerCompat = notificationManagerCompat;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.call.AnswerCallService.callController")
  public static void injectCallController(AnswerCallService instance,
      CallController callController) {
    instance.callController = callController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.call.AnswerCallService.callInteractor")
  public static void injectCallInteractor(AnswerCallService instance,
      CallInteractor callInteractor) {
    instance.callInteractor = callInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.call.AnswerCallService.currentConversation")
  public static void injectCurrentConversation(AnswerCallService instance,
      CurrentConversation currentConversation) {
    instance.currentConversation = currentConversation;
  }
}
