/*
 * Fills the injected fields of a VerificationPhoneFragment. injectMembers pulls one value from
 * each of eight providers and passes six to the MvpFragment_MembersInjector helpers that fill the
 * base fragment. It then sets noticeInteractor and phoneNumberUtil through the two static methods
 * here. PhoneNumberUtil is the parser and formatter from the libphonenumber Android port.
 */
package ru.lorrevio.client.v3.ui.verification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class VerificationPhoneFragment_MembersInjector implements MembersInjector<VerificationPhoneFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  /**
   * Source of the phone-number parser handed to the fragment. The same type is also a constructor
   * argument of VerificationPhoneViewModel, so both may get one instance if its binding is scoped.
   */
  public Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  @Override
  public void injectMembers(VerificationPhoneFragment instance) {
    // Base-fragment fields are set before the two fields declared on VerificationPhoneFragment,
    // and every provider must be non-null when this is called.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationPhoneFragment.noticeInteractor")
  public static void injectNoticeInteractor(VerificationPhoneFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  /**
   * Direct write into phoneNumberUtil; the annotation records the target field, and because the
   * method is static it can set this one field without the rest.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationPhoneFragment.phoneNumberUtil")
  public static void injectPhoneNumberUtil(VerificationPhoneFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }
}
