/*
 * Fills a MakeTopFragment's injected fields from Dagger providers. injectMembers first passes six
 * values to MvpFragment_MembersInjector for the fields of the shared fragment base, then hands the
 * presenter to MvpSimpleFragment_MembersInjector, and last assigns noticeInteractor here. All
 * eight provider fields are public and set from outside this class. Any one left null makes
 * injectMembers throw at its get() call, after the fields before it have already been written.
 */
package ru.lorrevio.client.v3.ui.maketop;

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
import ru.lorrevio.client.v3.mvp.maketop.presenter.IMakeTopViewPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class MakeTopFragment_MembersInjector implements MembersInjector<MakeTopFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * Supplies the presenter that MvpSimpleFragment_MembersInjector stores; it is typed to the
   * IMakeTopViewPresenter interface, so the binding may provide any implementation.
   */
  public Provider<IMakeTopViewPresenter> makeTopViewPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(MakeTopFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The presenter is written after the six MvpFragment fields and before the fragment's own
    // noticeInteractor field.
    MvpSimpleFragment_MembersInjector.injectPresenter(instance, makeTopViewPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Plain assignment of the given value with no null check; injectMembers calls it last.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.maketop.MakeTopFragment.noticeInteractor")
  public static void injectNoticeInteractor(MakeTopFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
