/*
 * Fills the injectable fields of a PasswordVerificationFragment from eight providers.
 * injectMembers first hands six values to the shared MvpFragment_MembersInjector helpers for the
 * fields that class fills, then sets the navigator and noticeInteractor fields through the two
 * static helpers declared here. The provider fields are public, non-final and set by no
 * constructor, so whoever builds this injector must assign all eight before calling injectMembers.
 */
package ru.lorrevio.client.v3.ui.password;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata({})
@DaggerGenerated
public final class PasswordVerificationFragment_MembersInjector implements MembersInjector<PasswordVerificationFragment> {
  // Each provider is read once per injectMembers call; a field left null makes injectMembers throw
  // NullPointerException at its line, after the fields on earlier lines have already been written.
  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(PasswordVerificationFragment instance) {
    // The six MvpFragment fields are written before this fragment's own two. Every get() happens
    // inside this method, so injecting the same fragment twice asks each provider again and
    // overwrites the fields.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  // Static, so a value can be written without an injector instance. The annotation names the exact
  // field assigned, and the assignment needs that field to be visible from this package.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.password.PasswordVerificationFragment.navigator")
  public static void injectNavigator(PasswordVerificationFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.password.PasswordVerificationFragment.noticeInteractor")
  public static void injectNoticeInteractor(PasswordVerificationFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
