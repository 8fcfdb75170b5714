/*
 * Fills a SharedContactFragment's injected fields from eight providers. The first six values go
 * through MvpFragment_MembersInjector's static setters for the fields the fragment inherits. The
 * last two are written straight into the fragment's own sharedContactsResources and
 * noticeInteractor fields. The static setters are public, so other code can set a single field
 * with them without building this class.
 */
package ru.lorrevio.client.v3.ui.sharing;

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
public final class SharedContactFragment_MembersInjector implements MembersInjector<SharedContactFragment> {
  /**
   * No constructor here sets any of the eight provider fields, so each must be assigned before
   * injectMembers, because a null one throws on its get() call.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<SharedContactResources> sharedContactResourcesProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(SharedContactFragment instance) {
    // Inherited fields are filled first and the fragment's own fields last. Each provider's get()
    // runs exactly once per call, so a provider that creates new objects gives this fragment its
    // own instances.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectSharedContactsResources(instance, sharedContactResourcesProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Writes the field directly with no check, so whatever value is passed, null included, replaces
   * what the fragment held.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sharing.SharedContactFragment.sharedContactsResources")
  public static void injectSharedContactsResources(SharedContactFragment instance,
      SharedContactResources sharedContactsResources) {
    instance.sharedContactsResources = sharedContactsResources;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sharing.SharedContactFragment.noticeInteractor")
  public static void injectNoticeInteractor(SharedContactFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
