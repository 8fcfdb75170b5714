/*
 * Fills a FieldSingleChoiceFragment's injected fields from seven providers. injectMembers draws
 * one value from each provider, assigns the six base-class fields through the MvpFragment helpers,
 * then assigns the fragment's scopes field through injectScopes. Unlike
 * ChangeNameFragment_MembersInjector and ChangeTravelListFragment_MembersInjector, it has no
 * NoticeInteractor provider. All seven provider fields are public and unassigned here, so they
 * must be set before injectMembers runs.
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

@QualifierMetadata
@DaggerGenerated
public final class FieldSingleChoiceFragment_MembersInjector implements MembersInjector<FieldSingleChoiceFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Scopes> scopesProvider;

  @Override
  public void injectMembers(FieldSingleChoiceFragment instance) {
    // Fixed order, with the base-class fields before scopes. If a get() throws, every field after
    // it stays unset.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // Last step. scopes is the only field this class sets on the fragment itself rather than
    // through the base-class helpers.
    injectScopes(instance, scopesProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.cascade.changefield.FieldSingleChoiceFragment.scopes")
  public static void injectScopes(FieldSingleChoiceFragment instance, Scopes scopes) {
    // No null check, so whatever value is passed, null included, is stored.
    instance.scopes = scopes;
  }
}
