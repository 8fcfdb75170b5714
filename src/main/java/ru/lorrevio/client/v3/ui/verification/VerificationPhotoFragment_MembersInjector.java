/*
 * Fills the injected fields of a VerificationPhotoFragment. injectMembers takes one value from
 * each of its seven providers and passes six to the MvpFragment_MembersInjector helpers that set
 * the base fragment's fields. The static method here writes the last one into analyticsController.
 * Unlike VerificationFragment, it injects neither a navigator nor a NoticeInteractor.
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
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class VerificationPhotoFragment_MembersInjector implements MembersInjector<VerificationPhotoFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * The only provider specific to this fragment; VerificationLivenessFragment is the other screen
   * here that also receives an AnalyticsController.
   */
  public Provider<AnalyticsController> analyticsControllerProvider;

  @Override
  public void injectMembers(VerificationPhotoFragment instance) {
    // Shared fields are set first, then analyticsController. Every provider field must already be
    // assigned, since a null one throws before the remaining fields are set.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Assigns the field directly, so analyticsController must not be private in
   * VerificationPhotoFragment.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationPhotoFragment.analyticsController")
  public static void injectAnalyticsController(VerificationPhotoFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
