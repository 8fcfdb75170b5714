/*
 * Fills the injectable fields of a SupportFormFragment from nine Providers. injectMembers first
 * passes six resolved values to the static helpers of MvpFragment_MembersInjector. It then calls
 * the three static methods below to assign the fragment's own notice interactor, navigator and
 * analytics controller. Those methods take values directly, so they can also set the fields
 * without any provider.
 */
package ru.lorrevio.client.v3.ui.support_form;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@DaggerGenerated
@QualifierMetadata
public final class SupportFormFragment_MembersInjector implements MembersInjector<SupportFormFragment> {
  /**
   * These fields are public, non-final and never assigned in this class, so each one must hold a
   * provider before injectMembers runs. If one is unset, its get() call throws a
   * NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<AnalyticsController> analyticsControllerProvider;

  @Override
  public void injectMembers(SupportFormFragment instance) {
    // Each provider is queried once per injection, in the order written. A second injectMembers
    // call on the same fragment pulls fresh values and overwrites the earlier ones.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The fragment's own three fields are set last, so a provider that throws here leaves the six
    // helper-injected values already in place.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes, and the method assigns that field
   * directly with no null check.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.support_form.SupportFormFragment.noticeInteractor")
  public static void injectNoticeInteractor(SupportFormFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.support_form.SupportFormFragment.navigator")
  public static void injectNavigator(SupportFormFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.support_form.SupportFormFragment.analyticsController")
  public static void injectAnalyticsController(SupportFormFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
