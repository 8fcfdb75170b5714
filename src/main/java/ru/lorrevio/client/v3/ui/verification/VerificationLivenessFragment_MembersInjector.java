/*
 * Fills the injected fields of a VerificationLivenessFragment. injectMembers takes one value from
 * each of nine providers. The first six go through the MvpFragment_MembersInjector helpers into
 * the base fragment's fields, and the static methods here write the last three into navigator,
 * channelDataProvider and analyticsController. Every provider field must be set before
 * injectMembers is called, since each is read with get().
 */
package ru.lorrevio.client.v3.ui.verification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class VerificationLivenessFragment_MembersInjector implements MembersInjector<VerificationLivenessFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  /**
   * Feeds channelDataProvider. The provider field and the target field have different names, so
   * they are matched through injectChannelDataProvider, not by name.
   */
  public Provider<CometChannelDataProvider> cometChannelDataProvider;

  public Provider<AnalyticsController> analyticsControllerProvider;

  @Override
  public void injectMembers(VerificationLivenessFragment instance) {
    // Shared base fields are set first, in the same order as in the other verification fragment
    // injectors here, and the three liveness-specific fields follow.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectChannelDataProvider(instance, cometChannelDataProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Static, so navigator can be set on an already built fragment without going through the
   * provider fields.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationLivenessFragment.navigator")
  public static void injectNavigator(VerificationLivenessFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The annotation names the target field channelDataProvider, which differs from the provider
   * field cometChannelDataProvider. Renaming either side must keep this method and injectMembers
   * in step.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationLivenessFragment.channelDataProvider")
  public static void injectChannelDataProvider(VerificationLivenessFragment instance,
      CometChannelDataProvider channelDataProvider) {
    instance.channelDataProvider = channelDataProvider;
  }

  /**
   * Direct field write, so analyticsController must be visible from this package for the
   * assignment to compile.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationLivenessFragment.analyticsController")
  public static void injectAnalyticsController(VerificationLivenessFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
