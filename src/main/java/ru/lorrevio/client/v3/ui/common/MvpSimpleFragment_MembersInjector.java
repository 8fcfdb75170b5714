/*
 * Injects MvpSimpleFragment, an MvpFragment subtype typed by its ILifecyclePresenter. The six
 * inherited fields go through MvpFragment_MembersInjector's setters in that injector's order. The
 * presenter from presenterProvider is stored last by injectPresenter.
 */
package ru.lorrevio.client.v3.ui.common;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter;

@QualifierMetadata
@DaggerGenerated
public final class MvpSimpleFragment_MembersInjector<T extends ILifecyclePresenter> implements MembersInjector<MvpSimpleFragment<T>> {
  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * Must hold a provider for the same T the fragment is declared with; if it is unset, get()
   * throws NullPointerException.
   */
  public Provider<T> presenterProvider;

  @Override
  public void injectMembers(MvpSimpleFragment<T> instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The presenter is written after all base fields, so a provider failure earlier in the
    // sequence leaves it unset.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field store with no null check; the generic signature ties the presenter type to the
   * fragment's T.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpSimpleFragment.presenter")
  public static <T extends ILifecyclePresenter> void injectPresenter(
      MvpSimpleFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
