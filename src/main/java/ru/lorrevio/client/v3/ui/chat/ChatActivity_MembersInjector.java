/*
 * Fills a ChatActivity's injected fields from ten providers. injectMembers resolves each provider
 * once and passes nine values to the MvpActivity helpers for base-class fields. Those fields
 * include a session settings gateway, a notification controller and a navigator, which the
 * fragment base helpers here do not take. It then sets the activity's own bottomSheetInteractor.
 * Every provider field is public and not assigned in this class, so all must be set before
 * injectMembers.
 */
package ru.lorrevio.client.v3.ui.chat;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.notifications.NotificationController;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpActivity_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * Feeds the activity's bottomSheetInteractor field. ChatFragment_MembersInjector also injects
   * this type, and whether both receive the same object is decided by the provider assigned here,
   * not by this class.
   */
  public Provider<ChatBottomSheetInteractor> bottomSheetInteractorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<NotificationController> notificationControllerProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(ChatActivity instance) {
    // The order differs from the fragment injectors: the view model factory comes first and the
    // fragment injector third. Each get() runs once, and a throw leaves every later field unset.
    MvpActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpActivity_MembersInjector.injectSessionSettingsGateway(instance, sessionSettingsGatewayProvider.get());
    MvpActivity_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpActivity_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
    MvpActivity_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpActivity_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpActivity_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    MvpActivity_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectBottomSheetInteractor(instance, bottomSheetInteractorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatActivity.bottomSheetInteractor")
  public static void injectBottomSheetInteractor(ChatActivity instance,
      ChatBottomSheetInteractor bottomSheetInteractor) {
    // Plain assignment with no check for null. The field must be visible from this package.
    instance.bottomSheetInteractor = bottomSheetInteractor;
  }
}
