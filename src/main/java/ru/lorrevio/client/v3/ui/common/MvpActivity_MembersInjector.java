/*
 * Sets the nine dependency fields of MvpActivity through public static setters. injectMembers
 * reads each provider once and writes the value through the matching setter.
 * MvpSimpleActivity_MembersInjector calls these same setters for its subclass before adding its
 * presenter. Because the setters are static, they can be applied to any MvpActivity subtype
 * without an injector instance.
 */
package ru.lorrevio.client.v3.ui.common;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.notifications.NotificationController;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;

@QualifierMetadata
@DaggerGenerated
public final class MvpActivity_MembersInjector implements MembersInjector<MvpActivity> {
  /**
   * These fields are public and non-final, and this class has no constructor to set them. Whoever
   * creates the injector must assign all nine providers before injectMembers, or the first unset
   * one throws NullPointerException.
   */
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<NotificationController> notificationControllerProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(MvpActivity instance) {
    // Fields are written one by one in this fixed order. If a provider throws, the fields before
    // it stay set and the rest keep their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSessionSettingsGateway(instance, sessionSettingsGatewayProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectActiveScreenProvider(instance, activeScreenProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Each setter below is a plain field store with no null check, tagged with the full name of the
   * field it writes. Because the store is direct, the target fields cannot be private.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpActivity.viewModelFactory")
  public static void injectViewModelFactory(MvpActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpActivity.sessionSettingsGateway")
  public static void injectSessionSettingsGateway(MvpActivity instance,
      ISessionSettingsGateway sessionSettingsGateway) {
    instance.sessionSettingsGateway = sessionSettingsGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpActivity.fragmentInjector")
  public static void injectFragmentInjector(MvpActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpActivity.notificationController")
  public static void injectNotificationController(MvpActivity instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpActivity.inlineNoticeProvider")
  public static void injectInlineNoticeProvider(MvpActivity instance,
      InlineNoticeProvider inlineNoticeProvider) {
    instance.inlineNoticeProvider = inlineNoticeProvider;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpActivity.noticeActionExecutorFactory")
  public static void injectNoticeActionExecutorFactory(MvpActivity instance,
      NoticeActionExecutorFactory noticeActionExecutorFactory) {
    instance.noticeActionExecutorFactory = noticeActionExecutorFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpActivity.rateTriggerPresenter")
  public static void injectRateTriggerPresenter(MvpActivity instance,
      RateTriggerPresenter rateTriggerPresenter) {
    instance.rateTriggerPresenter = rateTriggerPresenter;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpActivity.activeScreenProvider")
  public static void injectActiveScreenProvider(MvpActivity instance,
      ActiveScreenProvider activeScreenProvider) {
    instance.activeScreenProvider = activeScreenProvider;
  }

  /**
   * The navigator is filled last. MvpFragment_MembersInjector has no navigator setter, so
   * fragments get no navigator from the shared base setters.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpActivity.navigator")
  public static void injectNavigator(MvpActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
