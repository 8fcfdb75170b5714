/*
 * Fills in the dependencies of an UploadPermissionInitFragment. injectMembers calls get() once on
 * each of eight Provider fields and hands the six shared values to MvpFragment_MembersInjector's
 * static helpers. It then writes navigator and analyticsController through the two static methods
 * below. None of the providers is set by a constructor, so all of them must be assigned from
 * outside first. A null provider stops injection with NullPointerException at that step, leaving
 * later fields unset.
 */
package ru.lorrevio.client.v3.ui.content;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class UploadPermissionInitFragment_MembersInjector implements MembersInjector<UploadPermissionInitFragment> {
  /**
   * These fields are public and mutable, so reassigning one changes only what later injectMembers
   * calls receive. Fragments already injected keep the values they were given.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  /**
   * This is the one dependency this fragment has and ContactRequestsFragment's injector lacks.
   * That injector asks for Scopes here instead.
   */
  public Provider<AnalyticsController> analyticsControllerProvider;

  @Override
  public void injectMembers(UploadPermissionInitFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The two fragment-specific writes come after all six base-class writes. Navigator goes first,
    // and analyticsController, as the last step, is the first one skipped if an earlier get()
    // fails.
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Writes the value as given, with no null check, so passing null leaves the fragment's navigator
   * field null.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.content.UploadPermissionInitFragment.navigator")
  public static void injectNavigator(UploadPermissionInitFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The annotation names the exact field this method assigns. The method itself just stores the
   * argument in that field, with no checks.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.content.UploadPermissionInitFragment.analyticsController")
  public static void injectAnalyticsController(UploadPermissionInitFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
