/*
 * Injects a RestorePasswordFragment's dependencies. injectMembers takes one object from each of
 * seven providers. Six are written through MvpFragment_MembersInjector's static setters into
 * members the fragment shares with that base type. The last, a NoticeInteractor, is written by
 * injectNoticeInteractor into the fragment's own field. The provider fields are public and must be
 * assigned from outside this class before injection.
 */
package ru.lorrevio.client.v3.ui.restore;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestorePasswordFragment_MembersInjector implements MembersInjector<RestorePasswordFragment> {
  // Public, mutable providers with no constructor to set them; a provider left null makes
  // injectMembers fail at its get() call.
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(RestorePasswordFragment instance) {
    // Inherited members are filled before the fragment's own field. An exception from any get()
    // aborts the call and leaves the remaining members unset.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  // A static setter, so it can be called without an injector instance. It writes the value as
  // given, with no null check, straight into the field named in the annotation.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.restore.RestorePasswordFragment.noticeInteractor")
  public static void injectNoticeInteractor(RestorePasswordFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
