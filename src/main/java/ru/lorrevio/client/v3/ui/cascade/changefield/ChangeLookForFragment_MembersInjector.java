/*
 * Fills the injectable fields of a ChangeLookForFragment from seven providers held in public
 * fields. injectMembers asks each provider once and gives six of the values to the
 * MvpFragment_MembersInjector helpers. It then sets the fragment's notice interactor through
 * injectNoticeInteractor. The provider fields must all be assigned before injectMembers runs,
 * since they are used without null checks.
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
public final class ChangeLookForFragment_MembersInjector implements MembersInjector<ChangeLookForFragment> {
  /**
   * This field is mutable and public; if it is unassigned, injectMembers throws a
   * NullPointerException on its first line.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProviderProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProviderProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(ChangeLookForFragment instance) {
    // A failing get() stops injection at that point, leaving every field after it unset.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProviderProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProviderProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The fragment's own field comes last, once the helpers have set the others.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Static and annotated with the field it writes; the value is assigned as given.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.cascade.changefield.ChangeLookForFragment.noticeInteractor")
  public static void injectNoticeInteractor(ChangeLookForFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
