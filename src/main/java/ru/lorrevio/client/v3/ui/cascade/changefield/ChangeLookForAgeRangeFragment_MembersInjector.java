/*
 * Fills the injectable fields of a ChangeLookForAgeRangeFragment from seven providers kept in
 * public fields. injectMembers draws one value from each and passes six to the
 * MvpFragment_MembersInjector helpers. It finally stores the fragment's notice interactor through
 * injectNoticeInteractor. Every provider field must be assigned before injectMembers is called,
 * because each is dereferenced unchecked.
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
public final class ChangeLookForAgeRangeFragment_MembersInjector implements MembersInjector<ChangeLookForAgeRangeFragment> {
  /**
   * Assigned from outside; no constructor sets it, so it stays null until the building code fills
   * it.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProviderProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProviderProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(ChangeLookForAgeRangeFragment instance) {
    // The helper calls only store values, so the order of the six get() calls is also the order in
    // which the providers are consulted.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProviderProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProviderProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // This is the one field of ChangeLookForAgeRangeFragment set here, written after every helper
    // call.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * This is a plain field assignment, so the value stored is exactly the one passed, and
   * noticeInteractor cannot be private.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.cascade.changefield.ChangeLookForAgeRangeFragment.noticeInteractor")
  public static void injectNoticeInteractor(ChangeLookForAgeRangeFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
