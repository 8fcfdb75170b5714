/*
 * Fills a ChatFragment's injected fields from sixteen providers. injectMembers resolves each
 * provider once. It sets the six base-class fields through the MvpFragment helpers, then the
 * fragment's own ten fields through the static methods below. Those ten are set in call order,
 * which differs from the order the provider fields are declared. All provider fields are public
 * and not assigned in this class, so every one must be set before injectMembers runs; a null one
 * throws NullPointerException at its call.
 */
package ru.lorrevio.client.v3.ui.chat;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.SystemCalls;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.sharing.SharedContactResources;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  public Provider<IAccountGateway> accountGatewayProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<SharedContactResources> sharedContactsResourcesProvider;

  /**
   * ChatActivity_MembersInjector passes its navigator to a base-class helper, but this injector
   * writes the fragment's own navigator field.
   */
  public Provider<Navigator> navigatorProvider;

  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Scopes> scopesProvider;

  public Provider<SystemCalls> systemCallsProvider;

  /**
   * Also set directly on the fragment through injectSessionSettingsGateway rather than through a
   * base-class helper.
   */
  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<PhotoUploadAbTestPresenter> photoUploadPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  /**
   * Same provider type as in ChatActivity_MembersInjector. Whether the fragment and the activity
   * share one interactor depends on the provider assigned here.
   */
  public Provider<ChatBottomSheetInteractor> bottomSheetInteractorProvider;

  @Override
  public void injectMembers(ChatFragment instance) {
    // Base-class fields are filled first, in the same order as the change-field fragment
    // injectors. A throw here leaves all ten fragment fields unset.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // Fragment fields follow call order, not declaration order: accountGateway, declared first, is
    // only the fifth one assigned. For example, if the noticeInteractor provider throws, scopes
    // and systemCalls are set and the rest stay unset.
    injectScopes(instance, scopesProvider.get());
    injectSystemCalls(instance, systemCallsProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectBottomSheetInteractor(instance, bottomSheetInteractorProvider.get());
    injectAccountGateway(instance, accountGatewayProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSharedContactsResources(instance, sharedContactsResourcesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSessionSettingsGateway(instance, sessionSettingsGatewayProvider.get());
    // Last assignment, and once it returns all sixteen fields are set.
    injectPhotoUploadPresenter(instance, photoUploadPresenterProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatFragment.scopes")
  public static void injectScopes(ChatFragment instance, Scopes scopes) {
    // Each static helper below writes one field directly with no null check. Each can be called
    // alone to set only that field.
    instance.scopes = scopes;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatFragment.systemCalls")
  public static void injectSystemCalls(ChatFragment instance, SystemCalls systemCalls) {
    instance.systemCalls = systemCalls;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatFragment.noticeInteractor")
  public static void injectNoticeInteractor(ChatFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatFragment.bottomSheetInteractor")
  public static void injectBottomSheetInteractor(ChatFragment instance,
      ChatBottomSheetInteractor bottomSheetInteractor) {
    // Receives whatever the bottom sheet provider returned in injectMembers, and it is the fourth
    // fragment field assigned.
    instance.bottomSheetInteractor = bottomSheetInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatFragment.accountGateway")
  public static void injectAccountGateway(ChatFragment instance, IAccountGateway accountGateway) {
    instance.accountGateway = accountGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatFragment.analyticsManager")
  public static void injectAnalyticsManager(ChatFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatFragment.sharedContactsResources")
  public static void injectSharedContactsResources(ChatFragment instance,
      SharedContactResources sharedContactsResources) {
    // Stores the value under the field name spelled sharedContactsResources, the same spelling as
    // the provider field.
    instance.sharedContactsResources = sharedContactsResources;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatFragment.navigator")
  public static void injectNavigator(ChatFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatFragment.sessionSettingsGateway")
  public static void injectSessionSettingsGateway(ChatFragment instance,
      ISessionSettingsGateway sessionSettingsGateway) {
    instance.sessionSettingsGateway = sessionSettingsGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.ChatFragment.photoUploadPresenter")
  public static void injectPhotoUploadPresenter(ChatFragment instance,
      PhotoUploadAbTestPresenter photoUploadPresenter) {
    // The field is named photoUploadPresenter but holds a PhotoUploadAbTestPresenter; the provider
    // field uses the same short name.
    instance.photoUploadPresenter = photoUploadPresenter;
  }
}
