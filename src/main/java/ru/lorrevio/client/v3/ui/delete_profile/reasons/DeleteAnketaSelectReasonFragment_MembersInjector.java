/*
 * Fills the dependency fields of a DeleteAnketaSelectReasonFragment. injectMembers takes one value
 * from each of the seven provider fields and routes six of them through the
 * MvpFragment_MembersInjector helpers for inherited fields. It then sets the fragment's own
 * noticeInteractor through injectNoticeInteractor. Unlike the other delete-profile fragments'
 * injectors, this one injects no Navigator.
 */
package ru.lorrevio.client.v3.ui.delete_profile.reasons;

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
public final class DeleteAnketaSelectReasonFragment_MembersInjector implements MembersInjector<DeleteAnketaSelectReasonFragment> {
  /**
   * Each provider must be assigned before injectMembers runs, because all of them are dereferenced
   * without a null check. An unset provider stops injection with NullPointerException after the
   * earlier fields have already been written.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  /**
   * Each provider's get() is called once per fragment. The noticeInteractor is assigned last,
   * after the base-class fields.
   */
  @Override
  public void injectMembers(DeleteAnketaSelectReasonFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Static, so a caller can assign a NoticeInteractor it already holds. The value is stored as
   * given, null included.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.delete_profile.reasons.DeleteAnketaSelectReasonFragment.noticeInteractor")
  public static void injectNoticeInteractor(DeleteAnketaSelectReasonFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
