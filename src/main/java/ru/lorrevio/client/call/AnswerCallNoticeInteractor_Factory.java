/*
 * Builds AnswerCallNoticeInteractor for dependency injection from six providers: an Android
 * Context, the notification channels controller, the account gateway, the notice interactor, the
 * navigator and the call ringtone interactor. The constructor and create() only store the
 * providers, so building the factory touches none of these objects. get() resolves all six in
 * declaration order and forwards them to newInstance(), which calls the interactor's constructor
 * positionally.
 */
package ru.lorrevio.client.call;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.notifications.NotificationChannelsController;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.interactors.CallRingtoneInteractor;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnswerCallNoticeInteractor_Factory implements Factory<AnswerCallNoticeInteractor> {
  // The Context type does not say whether an application or an activity context is supplied; the
  // component's binding for Context decides that.
  public final Provider<Context> contextProvider;

  public final Provider<NotificationChannelsController> notificationChannelsControllerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<NoticeInteractor> noticeInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<CallRingtoneInteractor> callRingtoneInteractorProvider;

  public AnswerCallNoticeInteractor_Factory(Provider<Context> contextProvider,
      Provider<NotificationChannelsController> notificationChannelsControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<NoticeInteractor> noticeInteractorProvider, Provider<Navigator> navigatorProvider,
      Provider<CallRingtoneInteractor> callRingtoneInteractorProvider) {
    this.contextProvider = contextProvider;
    this.notificationChannelsControllerProvider = notificationChannelsControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.noticeInteractorProvider = noticeInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.callRingtoneInteractorProvider = callRingtoneInteractorProvider;
  }

  @Override
  public AnswerCallNoticeInteractor get() {
    return newInstance(contextProvider.get(), notificationChannelsControllerProvider.get(), accountGatewayProvider.get(), noticeInteractorProvider.get(), navigatorProvider.get(), callRingtoneInteractorProvider.get());
  }

  public static AnswerCallNoticeInteractor_Factory create(Provider<Context> contextProvider,
      Provider<NotificationChannelsController> notificationChannelsControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<NoticeInteractor> noticeInteractorProvider, Provider<Navigator> navigatorProvider,
      Provider<CallRingtoneInteractor> callRingtoneInteractorProvider) {
    return new AnswerCallNoticeInteractor_Factory(contextProvider, notificationChannelsControllerProvider, accountGatewayProvider, noticeInteractorProvider, navigatorProvider, callRingtoneInteractorProvider);
  }

  // Parameter order mirrors the AnswerCallNoticeInteractor constructor. Adding or reordering a
  // dependency requires matching edits to the fields, both constructors' argument lists, create()
  // and get().
  public static AnswerCallNoticeInteractor newInstance(Context context,
      NotificationChannelsController notificationChannelsController,
      IAccountGateway accountGateway, NoticeInteractor noticeInteractor, Navigator navigator,
      CallRingtoneInteractor callRingtoneInteractor) {
    return new AnswerCallNoticeInteractor(context, notificationChannelsController, accountGateway, noticeInteractor, navigator, callRingtoneInteractor);
  }
}
