/*
 * Fills the injectable members of a PhotoRestrictionFragment. injectMembers takes one value from
 * each of seven providers. It passes six of them to the static setters in
 * MvpFragment_MembersInjector and writes the notice interactor itself through
 * injectNoticeInteractor.
 */
package ru.lorrevio.client.v3.ui.chat;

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
public final class PhotoRestrictionFragment_MembersInjector implements MembersInjector<PhotoRestrictionFragment> {
  /**
   * These provider fields are not final. injectMembers reads each of them once per fragment it
   * fills.
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<NoticeInteractor> injectNoticeInteractorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * Sets the six members handled by MvpFragment_MembersInjector first and the fragment's own
   * noticeInteractor last. Each provider is asked exactly once per call, so a fragment injected
   * twice gets a second round of values.
   */
  @Override
  public void injectMembers(PhotoRestrictionFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, injectNoticeInteractorProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field is not private and this class
   * is in the same package as the fragment. The annotation names that field, so renaming it means
   * changing the annotation too.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.PhotoRestrictionFragment.noticeInteractor")
  public static void injectNoticeInteractor(PhotoRestrictionFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
