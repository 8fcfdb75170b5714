/*
 * Injects a RestorePasswordPhoneCodeFragment's dependencies in the same shape as the password
 * screen injector in this package: seven providers, with one get() each per injectMembers call.
 * The first six objects go into inherited members through MvpFragment_MembersInjector's static
 * setters. The NoticeInteractor goes into the fragment's own noticeInteractor field through
 * injectNoticeInteractor. Nothing in this class assigns the providers, so they must be set before
 * injectMembers runs.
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
public final class RestorePasswordPhoneCodeFragment_MembersInjector implements MembersInjector<RestorePasswordPhoneCodeFragment> {
  // Public, mutable provider fields. A null one makes injectMembers throw a NullPointerException
  // at its get() call, and every member after it stays unset.
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(RestorePasswordPhoneCodeFragment instance) {
    // Calling injectMembers again on the same fragment repeats every get() and overwrites all
    // seven members with the new results.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  // Static, so a caller holding only a fragment and a NoticeInteractor can set the field directly,
  // without any providers; the value is stored unchanged.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.restore.RestorePasswordPhoneCodeFragment.noticeInteractor")
  public static void injectNoticeInteractor(RestorePasswordPhoneCodeFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
