/*
 * Fills a DeactivateSubscriptionFragment's injected fields from seven providers. injectMembers
 * first passes six values to the static setters of MvpFragment_MembersInjector, which fill the
 * fields the fragment inherits, and then sets the fragment's own navigator through
 * injectNavigator. The provider fields are public, not final and set by no constructor, so all
 * seven must be assigned before injectMembers runs; a null provider throws a NullPointerException
 * at its get() call, after the fields before it have already been set.
 */
package ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription;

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
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class DeactivateSubscriptionFragment_MembersInjector implements MembersInjector<DeactivateSubscriptionFragment> {
  /**
   * Its value goes into the inherited fragment injector field, the first step of injectMembers.
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  /**
   * Each provider's get() is called exactly once per injection, in this order, so a provider that
   * builds new objects gives every fragment instance its own copy.
   */
  @Override
  public void injectMembers(DeactivateSubscriptionFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static so a ready Navigator can be written without an injector instance; it assigns the field
   * directly, so the fragment's navigator field must stay reachable from this package.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription.DeactivateSubscriptionFragment.navigator")
  public static void injectNavigator(DeactivateSubscriptionFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
