/*
 * Sets up an ActiveSubscriptionFragment by writing one value into each of its injected fields.
 * injectMembers calls get() on each provider field in turn. The first six results go to the
 * MvpFragment_MembersInjector helpers that every MvpFragment screen shares. The last two, a
 * NoticeInteractor and a Navigator, go to the two static helpers declared here. The eight public
 * provider fields are the only state, and none of them is set inside this class.
 */
package ru.lorrevio.client.v3.ui.delete_profile.active_subscription;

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
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class ActiveSubscriptionFragment_MembersInjector implements MembersInjector<ActiveSubscriptionFragment> {
  /**
   * Like the other provider fields, this one is public and mutable, and it must be non-null before
   * injectMembers runs.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(ActiveSubscriptionFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Performs a single direct assignment with no provider involved, so it can set just this one
   * field on an existing fragment.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.delete_profile.active_subscription.ActiveSubscriptionFragment.noticeInteractor")
  public static void injectNoticeInteractor(ActiveSubscriptionFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  /**
   * Same single assignment as injectNoticeInteractor, here for the navigator field.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.delete_profile.active_subscription.ActiveSubscriptionFragment.navigator")
  public static void injectNavigator(ActiveSubscriptionFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
