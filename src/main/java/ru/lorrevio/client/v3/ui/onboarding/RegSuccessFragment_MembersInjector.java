/*
 * Sets the injected fields of a RegSuccessFragment that already exists. injectMembers resolves
 * nine providers, each once. Six values go through the shared static setters of
 * MvpFragment_MembersInjector, in the same order that OnboardingFragment_MembersInjector uses. The
 * app settings gateway, deep-link extractor and navigator then go through this class's own
 * setters, which write the fragment's fields directly and can be called alone.
 */
package ru.lorrevio.client.v3.ui.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.interactors.splash.DeepLinkExtractorInteractor;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class RegSuccessFragment_MembersInjector implements MembersInjector<RegSuccessFragment> {
  /**
   * All nine provider fields are public, non-final and unset in this class. Each must hold a
   * provider before injectMembers runs, since that method calls get on every one.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  /**
   * The field is named deepLinkExtractorProvider, but it fills the fragment field
   * deepLinkExtractor through injectDeepLinkExtractor.
   */
  public Provider<DeepLinkExtractorInteractor> deepLinkExtractorProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(RegSuccessFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The three fragment-specific fields are set only after the six shared ones. If a provider
    // fails partway, the fragment is left partly injected, because nothing is undone.
    injectAppSettingsGateway(instance, appSettingsGatewayProvider.get());
    injectDeepLinkExtractor(instance, deepLinkExtractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The static setters store whatever value they receive, null included; passing a null fragment
   * throws a NullPointerException at the assignment.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.onboarding.RegSuccessFragment.appSettingsGateway")
  public static void injectAppSettingsGateway(RegSuccessFragment instance,
      IAppSettingsGateway appSettingsGateway) {
    instance.appSettingsGateway = appSettingsGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.onboarding.RegSuccessFragment.deepLinkExtractor")
  public static void injectDeepLinkExtractor(RegSuccessFragment instance,
      DeepLinkExtractorInteractor deepLinkExtractor) {
    instance.deepLinkExtractor = deepLinkExtractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.onboarding.RegSuccessFragment.navigator")
  public static void injectNavigator(RegSuccessFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
