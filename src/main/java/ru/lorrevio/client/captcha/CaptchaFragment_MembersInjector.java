/*
 * Injects fields into a CaptchaFragment. injectMembers first fills the shared fragment fields
 * handled by MvpFragment_MembersInjector's static helpers, then sets the fragment's own
 * ednaRepository and navigator through this class's helpers. Each of the eight providers is asked
 * exactly once per injectMembers call. The static inject methods write straight into the
 * fragment's fields, so those fields must be visible from this package.
 */
package ru.lorrevio.client.captcha;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.edna.EdnaRepository;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class CaptchaFragment_MembersInjector implements MembersInjector<CaptchaFragment> {
  /**
   * No constructor sets these provider fields; all eight must be assigned before injectMembers
   * runs, or the matching get() call fails.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<EdnaRepository> ednaRepositoryProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(CaptchaFragment instance) {
    // The six helpers from MvpFragment_MembersInjector cover the fields common to MVP fragments;
    // the fragment's own two fields follow at the end.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectEdnaRepository(instance, ednaRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The annotation names the exact field written, CaptchaFragment.ednaRepository; the method is
   * static, so one field can be injected without a MembersInjector instance.
   */
  @InjectedFieldSignature("ru.lorrevio.client.captcha.CaptchaFragment.ednaRepository")
  public static void injectEdnaRepository(CaptchaFragment instance, EdnaRepository ednaRepository) {
    instance.ednaRepository = ednaRepository;
  }

  /**
   * Same pattern for navigator: a plain assignment with no null check, so a null argument leaves
   * the field null.
   */
  @InjectedFieldSignature("ru.lorrevio.client.captcha.CaptchaFragment.navigator")
  public static void injectNavigator(CaptchaFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
