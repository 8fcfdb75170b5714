/*
 * Fills a DiamondsShowcaseFragment's injected fields from eight providers. Six values go through
 * MvpFragment_MembersInjector's setters. The showcase presenter goes through
 * MvpSimpleFragment_MembersInjector.injectPresenter. Only noticeInteractor is written here
 * directly. The calls run in that order: MvpFragment setters first, then the MvpSimpleFragment
 * setter, then the fragment's own field.
 */
package ru.lorrevio.client.v3.ui.showcase;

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
import ru.lorrevio.client.v3.mvp.showcase.presenter.IDiamondsShowcasePresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class DiamondsShowcaseFragment_MembersInjector implements MembersInjector<DiamondsShowcaseFragment> {
  /**
   * No constructor sets any of these provider fields, so all eight must be assigned before
   * injectMembers, because get() on a null one throws a NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<IDiamondsShowcasePresenter> diamondsShowcasePresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(DiamondsShowcaseFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The presenter is requested as the IDiamondsShowcasePresenter interface, so the fragment gets
    // whichever implementation the provider returns, with one get() per injection.
    MvpSimpleFragment_MembersInjector.injectPresenter(instance, diamondsShowcasePresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Writes the field with no check, and can be called alone to replace just this field without
   * running the other setters.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.showcase.DiamondsShowcaseFragment.noticeInteractor")
  public static void injectNoticeInteractor(DiamondsShowcaseFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
