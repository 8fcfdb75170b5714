/*
 * Assembles GiftsShowcasePresenter objects from twelve dependencies: the showcase view, payment
 * provider fabric, sales controller, account gateway, system settings, analytics manager and
 * controller, performance tracer, gifts controller, navigator, API feature source and app settings
 * gateway. The constructor and create each store a provider for every dependency in a final field
 * without resolving any of them. get resolves all twelve in declaration order and hands the values
 * to newInstance, which alone invokes the presenter constructor. The providers are the only state,
 * so one factory can serve many get calls.
 */
package ru.lorrevio.client.v3.mvp.gifts.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.GiftsController;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;
import ru.lorrevio.client.v3.mvp.gifts.view.IGiftsShowcaseView;

/**
 * The FragmentScope name is recorded as metadata only. The factory itself applies no scoping and
 * returns a new presenter from each get.
 */
@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftsShowcasePresenter_Factory implements Factory<GiftsShowcasePresenter> {
  // Here the view is the first parameter, whereas the feature photo presenter factory takes its
  // view fourth. Positions must follow this presenter's own constructor.
  public final Provider<IGiftsShowcaseView> giftsShowcaseViewProvider;

  public final Provider<IPaymentProviderFabric> paymentProviderFabricProvider;

  public final Provider<ServiceSalesController> serviceSalesControllerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<SystemSettingsController> systemSettingsControllerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<IPerformanceTracer> performanceTracerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  // Along with SystemSettingsController, this is one of two dependencies the feature photo
  // presenter factory does not take; its other nine dependency types also appear here.
  public final Provider<GiftsController> giftsControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ApiFeatureProvider> apiFeatureProvider_Provider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  // Only assigns fields and calls no provider, so no dependency is created when the factory is
  // built.
  public GiftsShowcasePresenter_Factory(Provider<IGiftsShowcaseView> giftsShowcaseViewProvider,
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<GiftsController> giftsControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<ApiFeatureProvider> apiFeatureProvider_Provider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    this.giftsShowcaseViewProvider = giftsShowcaseViewProvider;
    this.paymentProviderFabricProvider = paymentProviderFabricProvider;
    this.serviceSalesControllerProvider = serviceSalesControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.systemSettingsControllerProvider = systemSettingsControllerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.performanceTracerProvider = performanceTracerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.giftsControllerProvider = giftsControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.apiFeatureProvider_Provider = apiFeatureProvider_Provider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
  }

  @Override
  public GiftsShowcasePresenter get() {
    // Arguments are evaluated left to right, so the view is resolved first and the app settings
    // gateway last. An exception from any provider stops the remaining providers from being asked,
    // and no presenter is built. Every successful call produces a separate presenter.
    return newInstance(giftsShowcaseViewProvider.get(), paymentProviderFabricProvider.get(), serviceSalesControllerProvider.get(), accountGatewayProvider.get(), systemSettingsControllerProvider.get(), analyticsManagerProvider.get(), performanceTracerProvider.get(), analyticsControllerProvider.get(), giftsControllerProvider.get(), navigatorProvider.get(), apiFeatureProvider_Provider.get(), appSettingsGatewayProvider.get());
  }

  // Has the same effect as the constructor with the same twelve providers in the same order, and
  // resolves none of them.
  public static GiftsShowcasePresenter_Factory create(
      Provider<IGiftsShowcaseView> giftsShowcaseViewProvider,
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<GiftsController> giftsControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<ApiFeatureProvider> apiFeatureProvider_Provider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    return new GiftsShowcasePresenter_Factory(giftsShowcaseViewProvider, paymentProviderFabricProvider, serviceSalesControllerProvider, accountGatewayProvider, systemSettingsControllerProvider, analyticsManagerProvider, performanceTracerProvider, analyticsControllerProvider, giftsControllerProvider, navigatorProvider, apiFeatureProvider_Provider, appSettingsGatewayProvider);
  }

  // Accepts resolved values, so a presenter can be built without providers. Each parameter is
  // passed through unchanged, in the order the presenter constructor expects.
  public static GiftsShowcasePresenter newInstance(IGiftsShowcaseView giftsShowcaseView,
      IPaymentProviderFabric paymentProviderFabric,
      ServiceSalesController serviceSalesController, IAccountGateway accountGateway,
      SystemSettingsController systemSettingsController, AnalyticsManager analyticsManager,
      IPerformanceTracer performanceTracer, AnalyticsController analyticsController,
      GiftsController giftsController, Navigator navigator, ApiFeatureProvider apiFeatureProvider,
      IAppSettingsGateway appSettingsGateway) {
    return new GiftsShowcasePresenter(giftsShowcaseView, paymentProviderFabric, serviceSalesController, accountGateway, systemSettingsController, analyticsManager, performanceTracer, analyticsController, giftsController, navigator, apiFeatureProvider, appSettingsGateway);
  }
}
