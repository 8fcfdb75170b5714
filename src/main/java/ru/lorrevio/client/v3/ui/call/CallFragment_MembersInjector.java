/*
 * Sets the injectable fields of a CallFragment from eleven providers held in public fields.
 * injectMembers asks each provider for one value. It fills the six inherited fields through the
 * shared MvpFragment setters, then the five fields declared on CallFragment through the static
 * setters here: account gateway, video slot factory, navigator, notice interactor and analytics
 * controller. Each static setter writes a single field and can be called on its own.
 */
package ru.lorrevio.client.v3.ui.call;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.call.video.CallParticipantVideoSlotFactory;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@DaggerGenerated
@QualifierMetadata
public final class CallFragment_MembersInjector implements MembersInjector<CallFragment> {
  /**
   * No constructor assigns these provider fields, so all eleven must be set before injectMembers;
   * a field left null makes its get() call throw NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<IAccountGateway> accountGatewayProvider;

  public Provider<CallParticipantVideoSlotFactory> videoSlotFactoryProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<AnalyticsController> analyticsControllerProvider;

  @Override
  public void injectMembers(CallFragment instance) {
    // Inherited fields come first, so by the time the CallFragment-specific fields are written,
    // the base fields are already filled.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The five CallFragment fields are set in declaration order of their providers; each get()
    // runs once, so a second injectMembers call requests fresh values and overwrites all of them.
    injectAccountGateway(instance, accountGatewayProvider.get());
    injectVideoSlotFactory(instance, videoSlotFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.call.CallFragment.accountGateway")
  public static void injectAccountGateway(CallFragment instance, IAccountGateway accountGateway) {
    instance.accountGateway = accountGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.call.CallFragment.videoSlotFactory")
  public static void injectVideoSlotFactory(CallFragment instance,
      CallParticipantVideoSlotFactory videoSlotFactory) {
    instance.videoSlotFactory = videoSlotFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.call.CallFragment.navigator")
  public static void injectNavigator(CallFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.call.CallFragment.noticeInteractor")
  public static void injectNoticeInteractor(CallFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  /**
   * Writes the controller straight into the fragment's analyticsController field, which therefore
   * must be reachable from this package; the annotation records that field's full name.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.call.CallFragment.analyticsController")
  public static void injectAnalyticsController(CallFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
