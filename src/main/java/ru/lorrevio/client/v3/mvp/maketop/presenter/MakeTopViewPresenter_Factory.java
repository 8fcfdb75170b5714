/*
 * Assembles MakeTopViewPresenter for dependency injection from ten providers covering the view,
 * payments, sales, notice listening, account, analytics, feature access, tracing and app settings.
 * The constructor and create() only store the providers, and nothing is resolved until get().
 * get() calls each provider once and passes the results to newInstance in the same order as the
 * presenter's constructor parameters. newInstance can also be called directly with ready-made
 * dependencies, which skips the providers entirely.
 */
package ru.lorrevio.client.v3.mvp.maketop.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;
import ru.lorrevio.client.v3.mvp.maketop.view.IMakeTopView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MakeTopViewPresenter_Factory implements Factory<MakeTopViewPresenter> {
  // Like the other providers, the view provider is read on each get(), so the presenter receives
  // whatever view the binding yields at that moment.
  public final Provider<IMakeTopView> viewProvider;

  public final Provider<IPaymentProviderFabric> paymentProviderFabricProvider;

  public final Provider<ServiceSalesController> serviceSalesControllerProvider;

  public final Provider<ApiNoticeListener> apiNoticeListenerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  // Unlike its neighbours this field has no Provider suffix, but it still holds a Provider of
  // ApiFeatureProvider, not the feature object itself.
  public final Provider<ApiFeatureProvider> apiFeatureProvider;

  public final Provider<IPerformanceTracer> performanceTracerProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  // Only stores the providers. Every parameter has a distinct type, so passing them in the wrong
  // order fails to compile instead of silently swapping dependencies.
  public MakeTopViewPresenter_Factory(Provider<IMakeTopView> viewProvider,
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<ApiNoticeListener> apiNoticeListenerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.viewProvider = viewProvider;
    this.paymentProviderFabricProvider = paymentProviderFabricProvider;
    this.serviceSalesControllerProvider = serviceSalesControllerProvider;
    this.apiNoticeListenerProvider = apiNoticeListenerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.apiFeatureProvider = apiFeatureProvider;
    this.performanceTracerProvider = performanceTracerProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public MakeTopViewPresenter get() {
    // Providers are read left to right in constructor order. If one throws, the presenter is never
    // built and the providers after it are never called.
    return newInstance(viewProvider.get(), paymentProviderFabricProvider.get(), serviceSalesControllerProvider.get(), apiNoticeListenerProvider.get(), accountGatewayProvider.get(), analyticsManagerProvider.get(), apiFeatureProvider.get(), performanceTracerProvider.get(), appSettingsGatewayProvider.get(), analyticsControllerProvider.get());
  }

  // Static entry point for generated component code; it behaves the same as calling the
  // constructor and resolves nothing.
  public static MakeTopViewPresenter_Factory create(Provider<IMakeTopView> viewProvider,
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<ApiNoticeListener> apiNoticeListenerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new MakeTopViewPresenter_Factory(viewProvider, paymentProviderFabricProvider, serviceSalesControllerProvider, apiNoticeListenerProvider, accountGatewayProvider, analyticsManagerProvider, apiFeatureProvider, performanceTracerProvider, appSettingsGatewayProvider, analyticsControllerProvider);
  }

  // Direct construction path that takes resolved dependencies. get() funnels through here, so any
  // change to the presenter's constructor signature must be mirrored in this method and in the
  // call inside get().
  public static MakeTopViewPresenter newInstance(IMakeTopView view,
      IPaymentProviderFabric paymentProviderFabric,
      ServiceSalesController serviceSalesController, ApiNoticeListener apiNoticeListener,
      IAccountGateway accountGateway, AnalyticsManager analyticsManager,
      ApiFeatureProvider apiFeatureProvider, IPerformanceTracer performanceTracer,
      IAppSettingsGateway appSettingsGateway, AnalyticsController analyticsController) {
    return new MakeTopViewPresenter(view, paymentProviderFabric, serviceSalesController, apiNoticeListener, accountGateway, analyticsManager, apiFeatureProvider, performanceTracer, appSettingsGateway, analyticsController);
  }
}
