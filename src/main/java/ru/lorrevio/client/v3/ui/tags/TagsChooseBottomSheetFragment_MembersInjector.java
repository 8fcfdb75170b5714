/*
 * Injects a TagsChooseBottomSheetFragment from three Providers. Two resolved values go to the
 * helpers of ComposeBottomSheetDialogFragment_MembersInjector, and the notice interactor is
 * written straight into the fragment's own field.
 */
package ru.lorrevio.client.v3.ui.tags;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@DaggerGenerated
@QualifierMetadata
public final class TagsChooseBottomSheetFragment_MembersInjector implements MembersInjector<TagsChooseBottomSheetFragment> {
  /**
   * None of these three fields is assigned in this class, so all must be set before injectMembers,
   * or the matching get() call throws a NullPointerException.
   */
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(TagsChooseBottomSheetFragment instance) {
    // The view model factory is resolved before the fragment injector, so if its provider throws,
    // neither value is passed on.
    ComposeBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ComposeBottomSheetDialogFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The notice interactor is injected last, once both helper calls have run.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.tags.TagsChooseBottomSheetFragment.noticeInteractor")
  public static void injectNoticeInteractor(TagsChooseBottomSheetFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
