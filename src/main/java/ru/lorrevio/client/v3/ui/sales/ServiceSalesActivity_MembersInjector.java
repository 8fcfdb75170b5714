/*
 * Copies dependencies from eleven providers into a ServiceSalesActivity when injectMembers is
 * called. Ten of the values are passed to static helpers of MvpActivity_MembersInjector and
 * MvpSimpleActivity_MembersInjector. Only the last one, noticeInteractor, is written by this
 * class's own setter. The provider fields are public and no constructor assigns them here, so
 * whoever builds the injector must set every one of them before injection.
 */
package ru.lorrevio.client.v3.ui.sales;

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
import ru.lorrevio.client.v3.mvp.sales.presenter.IServiceSalesScreenPresenter;
import ru.lorrevio.client.v3.ui.common.MvpActivity_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

/**
 * Implements MembersInjector for one activity type and keeps no state besides the provider fields,
 * so one injector can be reused for several activities.
 */
@QualifierMetadata
@DaggerGenerated
public final class ServiceSalesActivity_MembersInjector implements MembersInjector<ServiceSalesActivity> {
  /**
   * Its value is handed to injectFragmentInjector, not to a member with a matching name.
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<NotificationController> notificationControllerProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<IServiceSalesScreenPresenter> presenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(ServiceSalesActivity instance) {
    MvpActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpActivity_MembersInjector.injectSessionSettingsGateway(instance, sessionSettingsGatewayProvider.get());
    MvpActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpActivity_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
    MvpActivity_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpActivity_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpActivity_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    MvpActivity_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    MvpSimpleActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Being public and static, it can set this one field without an injector instance. The
   * annotation records the full name of the field it writes. The field must be visible from this
   * package, and the argument is stored as given, null included.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.ServiceSalesActivity.noticeInteractor")
  public static void injectNoticeInteractor(ServiceSalesActivity instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
