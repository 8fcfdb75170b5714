/*
 * Supplies ServiceSalesScreenPresenter objects to the Dagger graph from eight injected providers:
 * the screen, the analytics controller, the account gateway, the profile controller, the service
 * sales controller, the notice controller, the notice interactor and the navigator. A factory is
 * obtained through create, which wraps the constructor. Each get call asks every provider for its
 * current value and passes the results to newInstance, which invokes the presenter constructor.
 * The factory stores only provider references and keeps no presenter, so every get yields a new
 * one.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.NoticeController;
import ru.lorrevio.client.v3.domain.controller.ProfileController;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;
import ru.lorrevio.client.v3.mvp.sales.view.IServiceSalesScreen;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceSalesScreenPresenter_Factory implements Factory<ServiceSalesScreenPresenter> {
  // Final provider fields, set once by the constructor. Each feeds the presenter constructor
  // argument at the matching position.
  public final Provider<IServiceSalesScreen> screenProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<ProfileController> profileControllerProvider;

  public final Provider<ServiceSalesController> serviceSalesControllerProvider;

  public final Provider<NoticeController> noticeControllerProvider;

  public final Provider<NoticeInteractor> noticeInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  // Only stores the eight providers, so no dependency is created until get is called. Parameters,
  // fields, get arguments and newInstance parameters must stay in the same order.
  public ServiceSalesScreenPresenter_Factory(Provider<IServiceSalesScreen> screenProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<NoticeInteractor> noticeInteractorProvider, Provider<Navigator> navigatorProvider) {
    this.screenProvider = screenProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.serviceSalesControllerProvider = serviceSalesControllerProvider;
    this.noticeControllerProvider = noticeControllerProvider;
    this.noticeInteractorProvider = noticeInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ServiceSalesScreenPresenter get() {
    // Arguments are evaluated left to right, so the screen provider is called first and the
    // navigator provider last. An exception from any provider stops construction before the
    // remaining providers are called.
    return newInstance(screenProvider.get(), analyticsControllerProvider.get(), accountGatewayProvider.get(), profileControllerProvider.get(), serviceSalesControllerProvider.get(), noticeControllerProvider.get(), noticeInteractorProvider.get(), navigatorProvider.get());
  }

  // Static wrapper around the constructor with the same parameter order. The graph uses it to
  // obtain the factory instead of calling new.
  public static ServiceSalesScreenPresenter_Factory create(
      Provider<IServiceSalesScreen> screenProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<NoticeInteractor> noticeInteractorProvider, Provider<Navigator> navigatorProvider) {
    return new ServiceSalesScreenPresenter_Factory(screenProvider, analyticsControllerProvider, accountGatewayProvider, profileControllerProvider, serviceSalesControllerProvider, noticeControllerProvider, noticeInteractorProvider, navigatorProvider);
  }

  // Direct construction path for callers that already hold all eight dependencies. The arguments
  // go to the presenter constructor unchanged and in the same order, without null checks.
  public static ServiceSalesScreenPresenter newInstance(IServiceSalesScreen screen,
      AnalyticsController analyticsController, IAccountGateway accountGateway,
      ProfileController profileController, ServiceSalesController serviceSalesController,
      NoticeController noticeController, NoticeInteractor noticeInteractor, Navigator navigator) {
    return new ServiceSalesScreenPresenter(screen, analyticsController, accountGateway, profileController, serviceSalesController, noticeController, noticeInteractor, navigator);
  }
}
