/*
 * Fills the injected fields of a VerificationPhoneCodeFragment. injectMembers takes one value from
 * each of its seven providers. Six go to the MvpFragment_MembersInjector helpers for the base
 * fragment's fields, and the last sets noticeInteractor through the static method here. Unlike
 * VerificationFragment, this screen gets no navigator injected.
 */
package ru.lorrevio.client.v3.ui.verification;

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
public final class VerificationPhoneCodeFragment_MembersInjector implements MembersInjector<VerificationPhoneCodeFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * The only provider specific to this fragment; the other six mirror the base-fragment inputs
   * used by every verification screen injector here.
   */
  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(VerificationPhoneCodeFragment instance) {
    // Every provider field is read once per call, so each must be assigned before this runs. A
    // null one throws a NullPointerException after the earlier fields are already set, leaving the
    // fragment partly filled.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Writes noticeInteractor directly, so the field must be reachable from this package.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationPhoneCodeFragment.noticeInteractor")
  public static void injectNoticeInteractor(VerificationPhoneCodeFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
