/*
 * Fills the injectable fields of a SearchFilterFragment from eight providers kept in public
 * fields. injectMembers takes one value from each provider and routes six of them through the
 * static setters of MvpFragment_MembersInjector. It writes the remaining two, noticeInteractor and
 * then navigator, straight into the fragment. No constructor assigns the providers, so each must
 * be set before the first injectMembers call.
 */
package ru.lorrevio.client.v3.ui.filterssearch;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class SearchFilterFragment_MembersInjector implements MembersInjector<SearchFilterFragment> {
  /**
   * Until assigned, this provider field and every one below it is null, and injectMembers fails
   * with NullPointerException on its get().
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  /**
   * Only this search fragment injector has a navigator provider; the encounters injector stops at
   * the notice interactor.
   */
  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(SearchFilterFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The two fragment-specific fields are written after the shared ones, each from a single get()
    // per injection.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.filterssearch.SearchFilterFragment.noticeInteractor")
  public static void injectNoticeInteractor(SearchFilterFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  /**
   * The direct field write requires SearchFilterFragment.navigator to stay non-private and in this
   * package. The annotation records which field this setter fills.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.filterssearch.SearchFilterFragment.navigator")
  public static void injectNavigator(SearchFilterFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
