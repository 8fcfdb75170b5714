/*
 * Fills a ChangeNameFragment's injected fields from seven providers. injectMembers pulls one value
 * from each provider and stores it, first through the shared MvpFragment helpers for the
 * base-class fields, then through injectNoticeInteractor for the fragment's own field. The
 * provider fields are public and are not assigned in this class, so each must be set before
 * injectMembers runs.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield;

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

@QualifierMetadata
@DaggerGenerated
public final class ChangeNameFragment_MembersInjector implements MembersInjector<ChangeNameFragment> {
  /**
   * Read last in injectMembers, and its value lands in the fragment's own noticeInteractor field
   * rather than a base-class one.
   */
  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  @Override
  public void injectMembers(ChangeNameFragment instance) {
    // Base-class fields are filled first, in this fixed order. A null provider field or a throwing
    // get() stops the run at that call, so earlier fields stay set and later ones stay unset.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameFragment.noticeInteractor")
  public static void injectNoticeInteractor(ChangeNameFragment instance,
      NoticeInteractor noticeInteractor) {
    // Plain field write with no null check, so a null argument is stored as is. The field must be
    // visible from this package.
    instance.noticeInteractor = noticeInteractor;
  }
}
