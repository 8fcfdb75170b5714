/*
 * Fills in the dependencies of a PhotoUploadGalleryFragment. injectMembers calls get() once on
 * each of seven Provider fields. Six values go to MvpFragment_MembersInjector's static helpers for
 * the base-class fields, and the seventh, a NoticeInteractor, is written by
 * injectNoticeInteractor. No constructor sets the providers, so all seven must be assigned before
 * the first injection. A null provider makes injectMembers throw at that point and leaves the
 * remaining fields unset.
 */
package ru.lorrevio.client.v3.ui.content.gallery;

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
public final class PhotoUploadGalleryFragment_MembersInjector implements MembersInjector<PhotoUploadGalleryFragment> {
  /**
   * Apart from noticeInteractorProvider, these fields mirror the base-class helpers called in
   * injectMembers. Changing one after injection does not affect fragments already filled.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * Provides the only dependency this fragment declares beyond what the base class needs.
   */
  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(PhotoUploadGalleryFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // Runs after all six base-class writes, so a failure in any earlier get() leaves
    // noticeInteractor unset.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Assigns the fragment's noticeInteractor field directly, with no null check. The method can
   * also be called on its own to set just that one field.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadGalleryFragment.noticeInteractor")
  public static void injectNoticeInteractor(PhotoUploadGalleryFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
