/*
 * Sets the injected fields of an OnboardingFragment after the fragment object exists.
 * injectMembers reads eleven providers, each exactly once, and stores the results. The first six
 * values go through the static setters of MvpFragment_MembersInjector, which
 * RegSuccessFragment_MembersInjector calls in the same order. The last five go through this
 * class's own setters, which write the fragment's fields directly and can also be called alone to
 * set one field.
 */
package ru.lorrevio.client.v3.ui.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.PerformanceClassProvider;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.store.ProprietarySoftInformation;
import ru.lorrevio.client.ui.presenter.BiometricAuthPresenter;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@DaggerGenerated
@QualifierMetadata
public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  /**
   * None of the eleven provider fields is final or assigned in this class, so the owner must set
   * all of them before injectMembers runs, because that method calls get on each one.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<PerformanceClassProvider> performanceClassProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<BiometricAuthPresenter> biometricAuthPresenterProvider;

  public Provider<ProprietarySoftInformation> proprietarySoftInformationProvider;

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // The shared fields come first: the fragment injector, the view model factory, the inline
    // notice provider, the notice action executor factory, the active screen provider and the rate
    // trigger presenter. All six are written by MvpFragment_MembersInjector, so that logic stays
    // in one place for both fragments shown here.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The fragment-specific fields follow. If a provider throws here, the fields already set stay
    // set and the later ones are left untouched, since no step is rolled back.
    injectPerformanceClassProvider(instance, performanceClassProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectBiometricAuthPresenter(instance, biometricAuthPresenterProvider.get());
    injectProprietarySoftInformation(instance, proprietarySoftInformationProvider.get());
  }

  /**
   * Each static setter stores the value as given, null included; a null fragment instance throws a
   * NullPointerException at the assignment.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment.performanceClassProvider")
  public static void injectPerformanceClassProvider(OnboardingFragment instance,
      PerformanceClassProvider performanceClassProvider) {
    instance.performanceClassProvider = performanceClassProvider;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment.navigator")
  public static void injectNavigator(OnboardingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment.noticeInteractor")
  public static void injectNoticeInteractor(OnboardingFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment.biometricAuthPresenter")
  public static void injectBiometricAuthPresenter(OnboardingFragment instance,
      BiometricAuthPresenter biometricAuthPresenter) {
    instance.biometricAuthPresenter = biometricAuthPresenter;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment.proprietarySoftInformation")
  public static void injectProprietarySoftInformation(OnboardingFragment instance,
      ProprietarySoftInformation proprietarySoftInformation) {
    instance.proprietarySoftInformation = proprietarySoftInformation;
  }
}
