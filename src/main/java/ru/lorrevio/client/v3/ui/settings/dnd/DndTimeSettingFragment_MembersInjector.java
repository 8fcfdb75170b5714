/*
 * Fills the injectable fields of a DndTimeSettingFragment. The seven provider fields are public,
 * non-final and start null, so each must be assigned before injectMembers runs; a missing one
 * fails with a NullPointerException at its get() call. injectMembers asks every provider once and
 * passes six of the values to the static setters in MvpFragment_MembersInjector, then writes the
 * fragment's own noticeInteractor field through injectNoticeInteractor.
 */
package ru.lorrevio.client.v3.ui.settings.dnd;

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
public final class DndTimeSettingFragment_MembersInjector implements MembersInjector<DndTimeSettingFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(DndTimeSettingFragment instance) {
    // The six shared setters run in a fixed order, fragment injector first. Each provider's get()
    // is called at its own step, so a provider that creates objects gives this fragment a fresh
    // one per injection.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Writes the value straight into the field with no check, so a null passes through. Because it
   * is static, it can be called without an injector instance.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.dnd.DndTimeSettingFragment.noticeInteractor")
  public static void injectNoticeInteractor(DndTimeSettingFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
