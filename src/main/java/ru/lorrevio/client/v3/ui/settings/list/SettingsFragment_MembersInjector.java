/*
 * Fills the injectable fields of a SettingsFragment from nine providers. injectMembers takes one
 * value from each provider. It passes the first six to MvpFragment_MembersInjector's static
 * setters, then writes the three fields specific to this screen through the static helpers below.
 * The provider fields are public and mutable, and this class has no constructor that sets them.
 * Every one must therefore be assigned before injectMembers runs, or the first unset one throws a
 * NullPointerException.
 */
package ru.lorrevio.client.v3.ui.settings.list;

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
import ru.lorrevio.client.v3.domain.interactors.PushPopupInteractor;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<PushPopupInteractor> pushPopupInteractorProvider;

  @Override
  public void injectMembers(SettingsFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, this.androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, this.inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, this.noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, this.activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, this.rateTriggerPresenterProvider.get());
    // The screen's own three fields are set after the base setters. Each setter is a plain
    // assignment, so the order does not change the values written.
    injectNoticeInteractor(instance, this.noticeInteractorProvider.get());
    injectNavigator(instance, this.navigatorProvider.get());
    injectPushPopupInteractor(instance, this.pushPopupInteractorProvider.get());
  }

  /**
   * Writes the field directly, which needs the field to be visible from this package. Being
   * static, it can be called with any SettingsFragment and no injector object.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.list.SettingsFragment.navigator")
  public static void injectNavigator(SettingsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.list.SettingsFragment.noticeInteractor")
  public static void injectNoticeInteractor(SettingsFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.list.SettingsFragment.pushPopupInteractor")
  public static void injectPushPopupInteractor(SettingsFragment instance,
      PushPopupInteractor pushPopupInteractor) {
    instance.pushPopupInteractor = pushPopupInteractor;
  }
}
