/*
 * Injects an OwnTagsChooseFragment from seven Providers. injectMembers passes six resolved values
 * to the set-prefixed helpers of MvpFragment_MembersInjector, then assigns the fragment's own
 * noticeInteractor through the static method below. No navigator or analytics controller is
 * injected for this fragment.
 */
package ru.lorrevio.client.v3.ui.tags;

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
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@DaggerGenerated
@QualifierMetadata
public final class OwnTagsChooseFragment_MembersInjector implements MembersInjector<OwnTagsChooseFragment> {
  /**
   * These are public mutable fields with no constructor in this class to set them. Each must hold
   * a provider before injectMembers runs, or its get() call throws a NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(OwnTagsChooseFragment instance) {
    // These calls use the set-prefixed helpers of MvpFragment_MembersInjector rather than the
    // inject-prefixed ones that SupportFormFragment_MembersInjector calls. Each call takes the
    // fragment and one resolved value.
    MvpFragment_MembersInjector.setFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.setInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.setNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.setActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.setRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The fragment's own field is set last, after the six shared values, so if the notice provider
    // throws, those six are already set.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * This method writes the field named in the annotation directly, so it can also set the
   * interactor on its own, without providers.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.tags.OwnTagsChooseFragment.noticeInteractor")
  public static void injectNoticeInteractor(OwnTagsChooseFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
