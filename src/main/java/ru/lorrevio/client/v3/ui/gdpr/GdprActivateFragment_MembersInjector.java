/*
 * Fills the injectable fields of a GdprActivateFragment from Dagger providers. Each injectMembers
 * call reads every one of the seven providers once. Six of the values go to the shared
 * MvpFragment_MembersInjector helpers, which write fields declared in the fragment's base class.
 * The last value is written to the fragment's own noticeInteractor field through the static method
 * below. No constructor assigns the provider fields, so all seven must be set before injectMembers
 * runs.
 */
package ru.lorrevio.client.v3.ui.gdpr;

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
public final class GdprActivateFragment_MembersInjector implements MembersInjector<GdprActivateFragment> {
  /**
   * Provider fields are public and mutable, so whatever builds this injector writes them directly.
   * One left null makes injectMembers throw NullPointerException when it reaches that field, and
   * every field after it stays unassigned.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProviderProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProviderProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(GdprActivateFragment instance) {
    // Base-class members are filled first, so the subclass field is written only after all six
    // inherited ones are in place.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProviderProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProviderProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The plain assignment
   * needs noticeInteractor to be reachable from this package.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.gdpr.GdprActivateFragment.noticeInteractor")
  public static void injectNoticeInteractor(GdprActivateFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
