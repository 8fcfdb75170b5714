/*
 * Fills the injectable fields of an EncountersFiltersFragment from seven providers held in public
 * fields. injectMembers pulls one value from each provider in a fixed order. It hands the first
 * six to the static setters of MvpFragment_MembersInjector and writes the last into the fragment's
 * own noticeInteractor field through injectNoticeInteractor. No constructor or setter here assigns
 * the provider fields, so whoever creates the injector must assign all of them before
 * injectMembers runs.
 */
package ru.lorrevio.client.v3.ui.filtersencounters;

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
public final class EncountersFiltersFragment_MembersInjector implements MembersInjector<EncountersFiltersFragment> {
  /**
   * Every provider field starts null, and calling injectMembers before it is assigned throws
   * NullPointerException at its get() call.
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(EncountersFiltersFragment instance) {
    // Each get() is called once per injection, so a provider that does not cache yields fresh
    // objects for every fragment instance injected.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The fragment's own field is set after the six shared ones, through the same static setter
    // that other callers can use directly.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * The annotation names the target field. The plain assignment below compiles only while that
   * field is visible to this class in the same package, so making it private breaks injection.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersFragment.noticeInteractor")
  public static void injectNoticeInteractor(EncountersFiltersFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
