/*
 * Fills an MtsTestWebActivity's injected fields from Dagger providers. injectMembers reads each of
 * the eleven providers once and passes nine values to MvpActivity_MembersInjector for the fields
 * of the activity base. It then writes the activity's own cookiesSyncController and accountGateway
 * through the two static setters below. The provider fields are public and assigned from outside
 * this class, and each must be non-null before injectMembers runs: a null one throws at its get()
 * call after the fields before it have been written.
 */
package ru.lorrevio.client.v3.ui.mtspromo;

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
import ru.lorrevio.client.v2.controlles.CookiesSyncController;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpActivity_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class MtsTestWebActivity_MembersInjector implements MembersInjector<MtsTestWebActivity> {
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<NotificationController> notificationControllerProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<CookiesSyncController> cookiesSyncControllerProvider;

  /**
   * Declared with the concrete AccountGateway class rather than an interface type, so it accepts
   * only values of that class or its subclasses.
   */
  public Provider<AccountGateway> accountGatewayProvider;

  @Override
  public void injectMembers(MtsTestWebActivity instance) {
    // MvpActivity_MembersInjector takes setters named like the six the fragment injectors use,
    // plus sessionSettingsGateway, notificationController and navigator, giving nine inherited
    // fields written before any of the activity's own.
    MvpActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpActivity_MembersInjector.injectSessionSettingsGateway(instance, sessionSettingsGatewayProvider.get());
    MvpActivity_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpActivity_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
    MvpActivity_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpActivity_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpActivity_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    MvpActivity_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // Own fields go after the nine inherited ones, and cookiesSyncController is written before
    // accountGateway, so a failing accountGateway get() leaves the cookie controller already set.
    injectCookiesSyncController(instance, cookiesSyncControllerProvider.get());
    injectAccountGateway(instance, accountGatewayProvider.get());
  }

  /**
   * Each setter is a plain field assignment with no null check and can be used on its own outside
   * injectMembers.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.mtspromo.MtsTestWebActivity.cookiesSyncController")
  public static void injectCookiesSyncController(MtsTestWebActivity instance,
      CookiesSyncController cookiesSyncController) {
    instance.cookiesSyncController = cookiesSyncController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.mtspromo.MtsTestWebActivity.accountGateway")
  public static void injectAccountGateway(MtsTestWebActivity instance,
      AccountGateway accountGateway) {
    instance.accountGateway = accountGateway;
  }
}
