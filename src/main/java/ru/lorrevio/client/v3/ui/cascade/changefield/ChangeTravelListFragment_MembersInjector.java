/*
 * Fills a ChangeTravelListFragment's injected fields from eight providers. injectMembers takes one
 * value from each provider and sets the six base-class fields through the MvpFragment helpers. It
 * then sets the fragment's own scopes and noticeInteractor fields through the static helpers
 * below. Each provider field is public and unset here, so all eight must be assigned before
 * injectMembers is called.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class ChangeTravelListFragment_MembersInjector implements MembersInjector<ChangeTravelListFragment> {
  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * Source of the fragment's scopes field. It is the one dependency this injector has beyond those
   * in ChangeNameFragment_MembersInjector.
   */
  public Provider<Scopes> scopesProvider;

  @Override
  public void injectMembers(ChangeTravelListFragment instance) {
    // Base-class fields go first, then scopes, then noticeInteractor. An exception from any get()
    // halts the sequence with only the earlier fields assigned.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectScopes(instance, scopesProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.cascade.changefield.ChangeTravelListFragment.scopes")
  public static void injectScopes(ChangeTravelListFragment instance, Scopes scopes) {
    // Direct write to a field that must be reachable from this package. A null value is stored
    // unchanged.
    instance.scopes = scopes;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.cascade.changefield.ChangeTravelListFragment.noticeInteractor")
  public static void injectNoticeInteractor(ChangeTravelListFragment instance,
      NoticeInteractor noticeInteractor) {
    // Same plain assignment as injectScopes, and it can be called alone to set just this field.
    instance.noticeInteractor = noticeInteractor;
  }
}
