/*
 * Injects an AdvancedPaymentsFragment's dependencies across three levels. Six members go through
 * MvpFragment_MembersInjector's setters, the IAdvancedPaymentPresenter goes through
 * MvpSimpleFragment_MembersInjector.injectPresenter, and the navigator goes through this class's
 * own injectNavigator. This injector keeps eight private final providers that only its private
 * constructor sets, reached through create. The set of providers is therefore fixed when the
 * injector is built and cannot change afterwards. injectMembers then takes one object from each
 * provider per call.
 */
package ru.lorrevio.client.v3.ui.sales;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.mvp.sales.presenter.IAdvancedPaymentPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvancedPaymentsFragment_MembersInjector implements MembersInjector<AdvancedPaymentsFragment> {
  // The eight provider fields map one-to-one, in order, to the eight create parameters and to the
  // eight get() calls in injectMembers.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InlineNoticeProvider> inlineNoticeProvider;

  private final Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  private final Provider<ActiveScreenProvider> activeScreenProvider;

  private final Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  private final Provider<IAdvancedPaymentPresenter> advancedPaymentPresenterProvider;

  private final Provider<Navigator> navigatorProvider;

  // Private, so create is the only way to build an instance. The arguments are stored as given,
  // without null checks.
  private AdvancedPaymentsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InlineNoticeProvider> inlineNoticeProvider,
      Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider,
      Provider<ActiveScreenProvider> activeScreenProvider,
      Provider<RateTriggerPresenter> rateTriggerPresenterProvider,
      Provider<IAdvancedPaymentPresenter> advancedPaymentPresenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inlineNoticeProvider = inlineNoticeProvider;
    this.noticeActionExecutorFactoryProvider = noticeActionExecutorFactoryProvider;
    this.activeScreenProvider = activeScreenProvider;
    this.rateTriggerPresenterProvider = rateTriggerPresenterProvider;
    this.advancedPaymentPresenterProvider = advancedPaymentPresenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  // Returns a new injector on each call, typed only as a MembersInjector of the fragment.
  public static MembersInjector<AdvancedPaymentsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InlineNoticeProvider> inlineNoticeProvider,
      Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider,
      Provider<ActiveScreenProvider> activeScreenProvider,
      Provider<RateTriggerPresenter> rateTriggerPresenterProvider,
      Provider<IAdvancedPaymentPresenter> advancedPaymentPresenterProvider,
      Provider<Navigator> navigatorProvider) {
    // Arguments are forwarded in the same order as the constructor's parameters.
    return new AdvancedPaymentsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, inlineNoticeProvider, noticeActionExecutorFactoryProvider, activeScreenProvider, rateTriggerPresenterProvider, advancedPaymentPresenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(AdvancedPaymentsFragment instance) {
    // Base-type members are set first, then the presenter, then the fragment's own navigator. If
    // any get() throws, the members after it stay unset.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The presenter goes through the setter of MvpSimpleFragment_MembersInjector, which writes a
    // member the fragment inherits. Its provider is typed by the IAdvancedPaymentPresenter
    // interface, so whatever object that provider returns for the interface is stored.
    MvpSimpleFragment_MembersInjector.injectPresenter(instance, advancedPaymentPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Static setter that writes the navigator field named in the annotation directly. It can be
  // called without an injector instance.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment.navigator")
  public static void injectNavigator(AdvancedPaymentsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
