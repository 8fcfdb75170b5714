/*
 * Injects a RateLikeFragment's dependencies: injectMembers asks each provider field for one object
 * and hands it to a setter. Six values go through the static setters of
 * MvpFragment_MembersInjector, which write members the fragment inherits from that base type. The
 * seventh, navigator, goes through injectNavigator here. Whether a get() call returns a shared or
 * a new object depends on each provider.
 */
package ru.lorrevio.client.v3.ui.rate;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateLikeFragment_MembersInjector implements MembersInjector<RateLikeFragment> {
  // None of the seven provider fields is assigned in this class, so each must be set before
  // injectMembers runs, because every one is read with get() there.
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(RateLikeFragment instance) {
    // Calls run top to bottom, so if one provider throws, that member and all later ones stay
    // unset.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Static setter that writes the given navigator unchanged into the field named in the
  // annotation, without an injector instance and with no null check.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.rate.RateLikeFragment.navigator")
  public static void injectNavigator(RateLikeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
